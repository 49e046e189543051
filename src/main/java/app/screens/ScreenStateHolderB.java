package app.screens;

import app.resource.strings.DialogStringResources;
import org.jetbrains.compose.resources.StringResource;

public final class ScreenStateHolderB extends screens.NavItem {

    public static final ScreenStateHolderB INSTANCE =
            new ScreenStateHolderB(ModelSerializer.INSTANCE, (StringResource) DialogStringResources.stringRefY25.getValue());

    public ScreenStateHolderB(Object serializer, StringResource title) {
        super(serializer, title);
    }
}
