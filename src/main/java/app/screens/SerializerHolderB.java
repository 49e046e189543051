package app.screens;

import app.flow3.Awaiter;

@n9.h_2
public final class SerializerHolderB {
    public static final SerializerHolderB INSTANCE;
    public static final Object serializerLazy;

    public SerializerHolderB() {
    }

    static {
        INSTANCE = new SerializerHolderB();
        // serializer() returns the value of serializerLazy, which SerializerFactory(1) supplies in
        // PUBLICATION mode.
        serializerLazy = Awaiter.createLazy(w7.i_2.PUBLICATION, new SerializerFactory(1));
    }

    public final n9.b_2 serializer() {
        return (n9.b_2) ((w7.h_2) serializerLazy).getValue();
    }
}
