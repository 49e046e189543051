/*
 * Provides the navigation item that opens the receptions list: one instance pairing
 * ExpedicionesRoute.INSTANCE with the title in stringRefY21.
 */
package app.screens;

import app.resource.strings.DialogStringResources;
import org.jetbrains.compose.resources.StringResource;

public final class ListNavItem extends screens.NavItem {

    /**
     * The single instance; its title is read from stringRefY21 when this class initializes.
     */
    public static final ListNavItem INSTANCE =
            new ListNavItem(ExpedicionesRoute.INSTANCE, (StringResource) DialogStringResources.stringRefY21.getValue());

    /**
     * Both values go unchanged to screens.NavItem; INSTANCE passes the route object, not a
     * KSerializer.
     */
    public ListNavItem(Object serializer, StringResource title) {
        super(serializer, title);
    }
}
