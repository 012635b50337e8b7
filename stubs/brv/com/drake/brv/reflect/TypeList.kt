/*
 * Stand-in for BRV (com.drake.brv), not served on Maven Central (JitPack only): a list that keeps
 * its element type, so that a list model can be told apart from lists of other types.
 */
package com.drake.brv.reflect

import kotlin.reflect.KClass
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

private fun KType.rawClass(): Class<*> = (classifier as KClass<*>).javaObjectType

/** True when [model] is of exactly this type (for a TypeList, with the same type arguments). */
internal fun KType.matchesExactly(model: Any): Boolean =
    rawClass() == model.javaClass && (model !is TypeList<*> || arguments == model.type.arguments)

/** True when [model] is of this type or a subtype (for a TypeList, with the same type arguments). */
internal fun KType.matchesInstance(model: Any): Boolean =
    rawClass().isInstance(model) && (model !is TypeList<*> || arguments == model.type.arguments)
