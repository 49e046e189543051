package app.screens;

import app.flow3.Awaiter;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class SerializerHolderA {
    public static final SerializerHolderA INSTANCE;
    public static final Object serializerLazy;

    public SerializerHolderA() {
    }

    static {
        INSTANCE = new SerializerHolderA();
        // serializer() returns the value of serializerLazy, which SerializerFactory(0) supplies in
        // PUBLICATION mode.
        serializerLazy = Awaiter.createLazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(0));
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }
}
