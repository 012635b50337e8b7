package app.serialization;

import app.descriptors.Descriptor;

public interface Codec extends Serializer, Deserializer {

  /**
   * One implementation satisfies the getDescriptor declared by both parent interfaces.
   */
  @Override
  Descriptor getDescriptor();
}
