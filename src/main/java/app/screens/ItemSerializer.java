/*
 * Exposes one shared serializer, built on first use by SerializerFactory(5) through Awaiter.lazy
 * in PUBLICATION mode; serializer() reads the lazy value and casts it.
 */
package app.screens;

import app.flow3.Awaiter;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ItemSerializer {
   public static final ItemSerializer INSTANCE = new ItemSerializer();
   public static final Object lazySerializer = Awaiter.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(5));

   public final KSerializer serializer() {
      return (KSerializer) ((Lazy) lazySerializer).getValue();
   }
}
