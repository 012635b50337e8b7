/*
 * Stand-in for BRV (com.drake.brv), not served on Maven Central (JitPack only): a list that keeps
 * its element type, so that a list model can be told apart from lists of other types (the
 * first commit's reflect/TypeMatcher.kt, BRV's own matching, reads it).
 */
package com.drake.brv.reflect

import kotlin.reflect.KType

class TypeList<T> : ArrayList<T> {
    /** The type of the list itself, e.g. typeOf<TypeList<String>>(). */
    val type: KType

    constructor(type: KType) : super() {
        this.type = type
    }

    constructor(type: KType, c: Collection<T>) : super(c) {
        this.type = type
    }
}
