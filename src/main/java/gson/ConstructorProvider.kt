package gson

import com.google.gson.Gson
import com.google.gson.internal.ObjectConstructor
import com.google.gson.reflect.TypeToken

/**
 * Gives the ObjectConstructor that builds values of a type for a Gson instance, or null when it
 * has none; KotlinDataClassDefaultValueConstructor uses it for parameters of other types.
 */
fun interface ConstructorProvider {
    fun get(gson: Gson, typeToken: TypeToken<*>): ObjectConstructor<*>?
}
