/*
 * Combines the serialize and deserialize contracts over one shared descriptor.
 */
package app.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface Codec extends Serializer, Deserializer {

  @Override
  SerialDescriptor getDescriptor();
}
