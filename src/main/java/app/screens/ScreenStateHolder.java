package app.screens;

import app.resource.strings.DialogStringResources;
import org.jetbrains.compose.resources.StringResource;

public final class ScreenStateHolder extends screens.NavItem {

    /**
     * The single instance; its title is read from stringRefY13 when this class initializes.
     */
    public static final ScreenStateHolder INSTANCE =
            new ScreenStateHolder(SerializerHolderD.INSTANCE, (StringResource) DialogStringResources.stringRefY13.getValue());

    public ScreenStateHolder(Object serializer, StringResource title) {
        super(serializer, title);
    }
}
