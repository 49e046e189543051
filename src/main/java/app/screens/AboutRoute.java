/*
 * Defines the About page's serializable route object. Its kotlinx serializer is built by
 * SerializerFactory(2) on first use and read back through serializer().
 */
package app.screens;

import app.flow3.Awaiter;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class AboutRoute {
    public static final AboutRoute INSTANCE;
    public static final Object serializerLazy;

    public AboutRoute() {
    }

    static {
        INSTANCE = new AboutRoute();
        // serializer() returns the value of serializerLazy, which SerializerFactory(2) supplies in
        // PUBLICATION mode.
        serializerLazy = Awaiter.createLazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(2));
    }

    public final KSerializer serializer() {
        // The first call runs the factory; later calls return the stored ObjectSerializer named
        // app.screens.AboutRoute.
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }
}
