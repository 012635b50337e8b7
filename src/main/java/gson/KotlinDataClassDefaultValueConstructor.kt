/*
 * Builds a starting instance of a Kotlin class for Gson through its primary constructor. construct
 * fills an argument array with the UNSET marker and gives each required parameter null or a type
 * default. Optional parameters keep their declared defaults, because callBy goes through
 * ParameterArgsMap, which exposes only the arguments that are set. Default values for other types
 * come from the ObjectConstructor that mainConstructor returns.
 */
package gson

import com.google.gson.Gson
import com.google.gson.internal.ObjectConstructor
import com.google.gson.reflect.TypeToken
import java.util.AbstractMap
import kotlin.reflect.KParameter
import kotlin.reflect.KType
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.javaType

class KotlinDataClassDefaultValueConstructor(
    private val mainConstructor: ConstructorProvider,
    private val gson: Gson,
    val rawType: Class<*>
) : ObjectConstructor<Any?> {
    companion object {
        /**
         * Marks an argument that is not set. It is compared by identity, so null stays a valid
         * argument and is never confused with an omitted one.
         */
        val UNSET = Any()
    }

    private fun getTypeDefaultValue(type: KType): Any? {
        return when (type.classifier) {
            String::class -> ""
            Boolean::class -> false
            Int::class -> 0
            Long::class -> 0L
            Float::class -> 0F
            Double::class -> 0.0
            Short::class -> 0.toShort()
            Byte::class -> 0.toByte()
            Char::class -> 0.toChar()
            else -> {
                // Other types, such as a nested class or a list, get an ObjectConstructor from
                // mainConstructor. If none is returned, the default is null, even for a non-null
                // parameter.
                val adapter: ObjectConstructor<*> =
                    TypeToken.get(type.javaType)?.let { mainConstructor.get(gson, it) }
                        ?: return null
                adapter.construct()
            }
        }
    }

    override fun construct(): Any? {
        val kClass = rawType.kotlin
        // When the class has no primary constructor, for example an interface, construct returns
        // null.
        val constructor = kClass.primaryConstructor ?: return null
        constructor.isAccessible = true
        var canCallNativeConstructor = true
        val values = Array<Any?>(constructor.parameters.size) { UNSET }
        for (i in values.indices) {
            if (values[i] === UNSET) {
                val parameter = constructor.parameters[i]
                when {
                    // Example: for data class A(val n: String, val age: Int = 3, val tag:
                    // String?), the array ends as ["", UNSET, null]. Because age is optional,
                    // callBy is used, and the constructor fills age with 3 rather than 0.
                    parameter.isOptional -> {
                        canCallNativeConstructor = false // data class包含默认值，需要特殊处理构造
                    }
                    parameter.type.isMarkedNullable -> {
                        values[i] = null
                    }
                    else -> {
                        values[i] = getTypeDefaultValue(parameter.type)
                    }
                }
            }
        }
        // call needs every argument, so it is used only when no parameter is optional.
        return (if (canCallNativeConstructor) {
            constructor.call(*values)
        } else {
            constructor.callBy(ParameterArgsMap(constructor.parameters, values))
        })!!
    }

    private class ParameterArgsMap(
        private val parameterKeys: List<KParameter>,
        private val parameterValues: Array<Any?>
    ) : AbstractMutableMap<KParameter, Any?>() {
        override fun containsKey(key: KParameter): Boolean = isParameterSet(key)

        /**
         * An UNSET slot reads as null, and containsKey reports it as absent, which callBy treats
         * as "use the default".
         */
        override fun get(key: KParameter): Any? = parameterValues[key.index].takeUnless { it === UNSET }

        override fun put(key: KParameter, value: Any?): Any? = putValue(key, value)

        override fun remove(key: KParameter): Any? = removeParameter(key)

        override fun remove(key: KParameter, value: Any?): Boolean = removeParameterIfEqual(key, value)

        override val entries: MutableSet<MutableMap.MutableEntry<KParameter, Any?>>
            get() = parameterKeys.mapIndexed { index, parameter ->
                AbstractMap.SimpleEntry<KParameter, Any?>(parameter, parameterValues[index])
            }.filterTo(mutableSetOf<MutableMap.MutableEntry<KParameter, Any?>>()) { (_, value) -> value !== UNSET }

        override fun getOrDefault(key: KParameter, defaultValue: Any?): Any? = super.getOrDefault(key, defaultValue)

        private fun isParameterSet(key: KParameter): Boolean = parameterValues[key.index] !== UNSET

        private fun putValue(key: KParameter, value: Any?): Any? = null

        private fun removeParameter(parameter: KParameter): Any? = super.remove(parameter)

        private fun removeParameterIfEqual(parameter: KParameter, value: Any?): Boolean {
            return super.remove(parameter, value)
        }
    }
}
