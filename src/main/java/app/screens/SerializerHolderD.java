package app.screens;

import app.flow3.Awaiter;

@n9.h_2
public final class SerializerHolderD {
    public static final SerializerHolderD INSTANCE;
    public static final Object serializerLazy;

    public SerializerHolderD() {
    }

    static {
        INSTANCE = new SerializerHolderD();
        // serializer() returns the value of serializerLazy, which SerializerFactory(2) supplies in
        // PUBLICATION mode.
        serializerLazy = Awaiter.createLazy(w7.i_2.PUBLICATION, new SerializerFactory(2));
    }

    public final n9.b_2 serializer() {
        return (n9.b_2) ((w7.h_2) serializerLazy).getValue();
    }
}
