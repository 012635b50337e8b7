/*
 * Writes a value to a kotlinx Encoder, described by its SerialDescriptor.
 */
package app.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public interface Serializer {

  void serialize(Encoder encoder, Object value);

  SerialDescriptor getDescriptor();
}
