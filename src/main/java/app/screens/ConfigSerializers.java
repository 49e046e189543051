package app.screens;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializers {
   /**
    * Returns the shared plugin-generated ScreenDetails serializer; none is created per call.
    */
   public final KSerializer serializer() {
      return ScreenDetails.Companion.serializer();
   }
}
