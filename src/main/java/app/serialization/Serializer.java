package app.serialization;

import app.descriptors.Descriptor;
import app.encoding.Encoder;

/**
 * Writes values through an Encoder and is paired with Deserializer in Codec.
 */
public interface Serializer {

  void serialize(Encoder encoder, Object value);

  Descriptor getDescriptor();
}
