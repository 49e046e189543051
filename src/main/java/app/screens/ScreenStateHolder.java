package app.screens;

import app.resource.strings.DialogStringResources;

public final class ScreenStateHolder extends g2.b_2 {

    /**
     * The single instance; its title is read from stringRefY13 when this class initializes.
     */
    public static final ScreenStateHolder INSTANCE =
            new ScreenStateHolder(SerializerHolderD.INSTANCE, (v9.t_2) DialogStringResources.stringRefY13.getValue());

    public ScreenStateHolder(Object serializer, v9.t_2 title) {
        super(serializer, title);
    }
}
