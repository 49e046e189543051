/*
 * Singleton holder whose serializer() returns the value of a lazy built once in the static
 * initializer from SerializerFactory(1) in PUBLICATION mode. The cast in serializer() fails if
 * that value is not a KSerializer.
 */
package app.screens;

import app.flow3.Awaiter;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class SerializerHolderB {
    public static final SerializerHolderB INSTANCE;
    public static final Object serializerLazy;

    public SerializerHolderB() {
    }

    static {
        INSTANCE = new SerializerHolderB();
        serializerLazy = Awaiter.createLazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(1));
    }

    public final KSerializer serializer() {
        // Going through the lazy means the factory first runs on a call here, and later calls get
        // the stored value.
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }
}
