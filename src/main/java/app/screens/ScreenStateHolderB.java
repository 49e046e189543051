package app.screens;

import app.resource.strings.DialogStringResources;

public final class ScreenStateHolderB extends g2.b_2 {

    public static final ScreenStateHolderB INSTANCE =
            new ScreenStateHolderB(ModelSerializer.INSTANCE, (v9.t_2) DialogStringResources.stringRefY25.getValue());

    public ScreenStateHolderB(Object serializer, v9.t_2 title) {
        super(serializer, title);
    }
}
