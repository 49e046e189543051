package app.screens;

import app.flow3.Awaiter;

@n9.h_2
public final class SerializerHolderC {
    public static final SerializerHolderC INSTANCE;
    public static final Object serializerLazy;

    public SerializerHolderC() {
    }

    static {
        INSTANCE = new SerializerHolderC();
        // serializer() returns the value of serializerLazy, which r0.z0_2(29) supplies in
        // PUBLICATION mode.
        serializerLazy = Awaiter.createLazy(w7.i_2.PUBLICATION, new r0.z0_2(29));
    }

    public final n9.b_2 serializer() {
        return (n9.b_2) ((w7.h_2) serializerLazy).getValue();
    }
}
