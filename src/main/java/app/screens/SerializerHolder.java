package app.screens;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
   /**
    * Returns the shared plugin-generated ScreenEditData serializer rather than building one.
    */
   public final KSerializer serializer() {
      return ScreenEditData.Companion.serializer();
   }
}
