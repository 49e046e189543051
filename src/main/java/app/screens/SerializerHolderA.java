package app.screens;

import app.flow3.Awaiter;

@n9.h_2
public final class SerializerHolderA {
    public static final SerializerHolderA INSTANCE;
    public static final Object serializerLazy;

    public SerializerHolderA() {
    }

    static {
        INSTANCE = new SerializerHolderA();
        // serializer() returns the value of serializerLazy, which SerializerFactory(0) supplies in
        // PUBLICATION mode.
        serializerLazy = Awaiter.createLazy(w7.i_2.PUBLICATION, new SerializerFactory(0));
    }

    public final n9.b_2 serializer() {
        return (n9.b_2) ((w7.h_2) serializerLazy).getValue();
    }
}
