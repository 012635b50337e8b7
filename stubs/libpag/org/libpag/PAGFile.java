/*
 * Stand-in for libpag (org.libpag): its native renderer cannot load on the JVM (see PAGComposition).
 * A PAGFile here only records which animation file it was loaded from.
 */
package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class PAGFile extends PAGComposition {
    private final String path;

    private PAGFile(String path) {
        this.path = path;
    }

    /** The file at [path] in the assets, or null when there is none (as libpag answers). */
    public static PAGFile Load(AssetManager manager, String path) {
        try (InputStream ignored = manager.open(path)) {
            return new PAGFile(path);
        } catch (IOException e) {
            return null;
        }
    }

    public String path() {
        return path;
    }
}
