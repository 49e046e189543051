/*
 * Singleton holder like its sibling holders, differing only in the SerializerFactory code it uses.
 * The lazy itself is created when the class initializes, but only serializer() reads its value.
 */
package app.screens;

import app.flow3.Awaiter;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class SerializerHolderC {
    public static final SerializerHolderC INSTANCE;
    public static final Object serializerLazy;

    public SerializerHolderC() {
    }

    static {
        INSTANCE = new SerializerHolderC();
        // serializer() returns the value of serializerLazy, which SerializerFactory(3) supplies in
        // PUBLICATION mode.
        serializerLazy = Awaiter.createLazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(3));
    }

    public final KSerializer serializer() {
        // The value is cast on each read, so a factory result that is not a KSerializer fails here
        // rather than at class initialization.
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }
}
