package app.screens;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializers {
   /**
    * Returns the shared ScreenDetailsSerializer.INSTANCE; no serializer is created per call.
    */
   public final KSerializer serializer() {
      return ScreenDetailsSerializer.INSTANCE;
   }
}
