/*
 * Static entry points that find Codec instances for a class, a KType, or a list of type arguments.
 * Each method forwards its arguments unchanged to SerializerLookup, so all lookup behavior is
 * decided there.
 */
package app.serialization;

import app.modules.SerializerRegistry;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public abstract class Serializers {

  public static final Codec serializerOf(KClass dataClass, List typeArguments,
      Function0 annotationsProvider) {
    return SerializerLookup.serializerOf(dataClass, typeArguments, annotationsProvider);
  }

  /**
   * Unlike serializerForKType, this also passes a SerializerRegistry into the lookup.
   */
  public static final Codec serializerForType(SerializerRegistry registry, KType type) {
    return SerializerLookup.serializerForType(registry, type);
  }

  public static final Codec serializerForKType(KType type) {
    return SerializerLookup.serializerForKType(type);
  }

  public static final Codec serializerOrNullForType(SerializerRegistry registry, KType type) {
    return SerializerLookup.serializerOrNullForType(registry, type);
  }

  public static final Codec serializerForClass(KClass kClass) {
    return SerializerLookup.serializerForClass(kClass);
  }

  public static final List serializersForTypes(SerializerRegistry registry,
      List typeArguments, boolean failOnMissingTypeArgSerializer) {
    // The failOnMissingTypeArgSerializer flag is passed straight through, so SerializerLookup
    // decides what happens when a type argument has no serializer.
    return SerializerLookup.serializersForTypes(registry, typeArguments, failOnMissingTypeArgSerializer);
  }
}
