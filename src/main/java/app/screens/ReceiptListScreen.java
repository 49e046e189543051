package app.screens;

import app.resource.strings.DialogStringResources;

public final class ReceiptListScreen extends g2.b_2 {

    /**
     * The single instance; its title is read from stringRefY21 when this class initializes.
     */
    public static final ReceiptListScreen INSTANCE =
            new ReceiptListScreen(SerializerHolderA.INSTANCE, (v9.t_2) DialogStringResources.stringRefY21.getValue());

    public ReceiptListScreen(Object serializer, v9.t_2 title) {
        super(serializer, title);
    }
}
