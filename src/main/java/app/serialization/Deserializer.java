package app.serialization;

import app.descriptors.Descriptor;
import app.encoding.Decoder;

/**
 * Reads values back from a Decoder and is paired with Serializer in Codec.
 */
public interface Deserializer {

  Object deserialize(Decoder decoder);

  Descriptor getDescriptor();
}
