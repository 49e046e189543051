/*
 * Provides the navigation item that opens the add form: one instance pairing
 * MultiStepRoute.INSTANCE with the title in stringRefY25.
 */
package app.screens;

import app.resource.strings.DialogStringResources;
import org.jetbrains.compose.resources.StringResource;

public final class AddNavItem extends screens.NavItem {

    public static final AddNavItem INSTANCE =
            new AddNavItem(MultiStepRoute.INSTANCE, (StringResource) DialogStringResources.stringRefY25.getValue());

    public AddNavItem(Object serializer, StringResource title) {
        super(serializer, title);
    }
}
