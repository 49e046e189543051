package app.screens;

import app.resource.strings.DialogStringResources;
import org.jetbrains.compose.resources.StringResource;

public final class ReceiptListScreen extends screens.NavItem {

    /**
     * The single instance; its title is read from stringRefY21 when this class initializes.
     */
    public static final ReceiptListScreen INSTANCE =
            new ReceiptListScreen(SerializerHolderA.INSTANCE, (StringResource) DialogStringResources.stringRefY21.getValue());

    public ReceiptListScreen(Object serializer, StringResource title) {
        super(serializer, title);
    }
}
