/*
 * Provides the About page's navigation item: one instance that pairs AboutRoute.INSTANCE with the
 * title in stringRefY13.
 */
package app.screens;

import app.resource.strings.DialogStringResources;
import org.jetbrains.compose.resources.StringResource;

public final class AboutNavItem extends screens.NavItem {

    /**
     * The single instance; its title is read from stringRefY13 when this class initializes.
     */
    public static final AboutNavItem INSTANCE =
            new AboutNavItem(AboutRoute.INSTANCE, (StringResource) DialogStringResources.stringRefY13.getValue());

    /**
     * Both arguments go unchanged to screens.NavItem; the serializer argument is the route object
     * itself, as INSTANCE shows.
     */
    public AboutNavItem(Object serializer, StringResource title) {
        super(serializer, title);
    }
}
