package app.screens;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
   /**
    * Returns the shared ScreenEditDataSerializer.INSTANCE rather than building a serializer.
    */
   public final KSerializer serializer() {
      return ScreenEditDataSerializer.INSTANCE;
   }
}
