package app.text;

import a9.p_2;

import v8.p0;

public abstract class ColorDefaults {
    public static final w8.d_2 defaultColor;

    static {
        // Reading this field initializes its class before the default is taken.
        c9.e_2 colorValue = p0.a;
        // Assigned once, during class initialization, and shared by every reader.
        defaultColor = p_2.a;
    }
}
