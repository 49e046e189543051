/*
 * Defines the add form's serializable route object, the target of AddNavItem. SerializerFactory(4)
 * builds its serializer on the first call of serializer().
 */
package app.screens;

import app.flow3.Awaiter;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class MultiStepRoute {
   public static final MultiStepRoute INSTANCE = new MultiStepRoute();
   /**
    * PUBLICATION lets several threads run the factory at once; all of them then see the first
    * stored serializer.
    */
   public static final Object lazySerializer = Awaiter.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(4));

   public final KSerializer serializer() {
      return (KSerializer) ((Lazy) lazySerializer).getValue();
   }
}
