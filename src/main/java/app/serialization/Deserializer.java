/*
 * Reads a value back from a kotlinx Decoder, described by its SerialDescriptor.
 */
package app.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface Deserializer {

  Object deserialize(Decoder decoder);

  SerialDescriptor getDescriptor();
}
