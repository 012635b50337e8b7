/*
 * Two KType checks test an object against a declared type: one requires the same class, the other
 * also accepts subclasses, and a TypeList must also match the type arguments.
 */
package reflect

import com.drake.brv.reflect.TypeList
import kotlin.jvm.javaObjectType
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * The boxed class is compared, so Int matches an Integer value.
 */
fun KType.matchesExactType(other: Any): Boolean {
    val type = this
    val requiredClazz = type.classifier.let { (it as KClass<*>).javaObjectType }
    return when (other) {
        is TypeList<*> -> requiredClazz == other::class.java && type.arguments == other.type.arguments
        else -> requiredClazz == (other::class.java)
    }
}

fun KType.matchesInstance(other: Any): Boolean {
    val type = this
    val requiredClazz = type.classifier.let { (it as KClass<*>).javaObjectType }
    return when (other) {
        is TypeList<*> -> requiredClazz.isInstance(other) && type.arguments == other.type.arguments
        else -> requiredClazz.isInstance(other)
    }
}
