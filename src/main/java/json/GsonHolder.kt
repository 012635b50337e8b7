package json

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.InstanceCreator
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.Excluder
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import gson.KotlinDataClassDefaultValueConstructor

/**
 * The one Gson the app shares. Callers read it as `singletonGson` and as `getSingletonGson()`.
 */
object GsonHolder {
    val singletonGson: Gson by lazy {
        GsonBuilder().registerTypeAdapterFactory(KotlinDataClassFactory).create()
    }

    @JvmName("singletonGsonOf")
    fun getSingletonGson(): Gson = singletonGson

    /**
     * Kotlin data classes are built through KotlinDataClassDefaultValueConstructor, so fields the
     * JSON leaves out keep their default values (or a zero value) instead of null.
     */
    private object KotlinDataClassFactory : TypeAdapterFactory {
        private val plain = ConstructorConstructor(emptyMap(), true, emptyList())

        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            val raw = type.rawType
            if (raw.getAnnotation(Metadata::class.java) == null || !raw.kotlin.isData) return null
            val creator = KotlinDataClassDefaultValueConstructor({ _, t -> plain.get(t) }, gson, raw)
            val constructors = ConstructorConstructor(
                mapOf(raw to InstanceCreator { creator.construct() }), true, emptyList()
            )
            return ReflectiveTypeAdapterFactory(
                constructors, FieldNamingPolicy.IDENTITY, Excluder.DEFAULT,
                JsonAdapterAnnotationTypeAdapterFactory(constructors), emptyList()
            ).create(gson, type)
        }
    }
}
