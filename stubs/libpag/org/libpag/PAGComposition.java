/*
 * Stand-in for libpag (org.libpag). Maven Central serves com.tencent.tav:libpag, but its renderer
 * is native code built for Android devices only (jni/*.so), which cannot load on the JVM. This is
 * the type a PAGImageView is given to play.
 */
package org.libpag;

public class PAGComposition {
}
