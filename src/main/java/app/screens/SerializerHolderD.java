package app.screens;

import app.flow3.Awaiter;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class SerializerHolderD {
    public static final SerializerHolderD INSTANCE;
    public static final Object serializerLazy;

    public SerializerHolderD() {
    }

    static {
        INSTANCE = new SerializerHolderD();
        // serializer() returns the value of serializerLazy, which SerializerFactory(2) supplies in
        // PUBLICATION mode.
        serializerLazy = Awaiter.createLazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(2));
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }
}
