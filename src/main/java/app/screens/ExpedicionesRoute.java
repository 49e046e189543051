/*
 * Defines the receptions list's serializable route object, where Home's inner host starts and what
 * ListNavItem targets. Its kotlinx serializer comes from SerializerFactory(0) and is built on
 * first use.
 */
package app.screens;

import app.flow3.Awaiter;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ExpedicionesRoute {
    public static final ExpedicionesRoute INSTANCE;
    public static final Object serializerLazy;

    public ExpedicionesRoute() {
    }

    static {
        INSTANCE = new ExpedicionesRoute();
        // serializer() returns the value of serializerLazy, which SerializerFactory(0) supplies in
        // PUBLICATION mode.
        serializerLazy = Awaiter.createLazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(0));
    }

    public final KSerializer serializer() {
        // Every call after the first returns the same stored ObjectSerializer, named
        // app.screens.ExpedicionesRoute.
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }
}
