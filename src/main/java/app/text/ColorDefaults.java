package app.text;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.Dispatchers;

public abstract class ColorDefaults {
    public static final kotlinx.coroutines.MainCoroutineDispatcher defaultColor;

    static {
        // Reading this field initializes its class before the default is taken.
        CoroutineDispatcher colorValue = Dispatchers.getDefault();
        // Assigned once, during class initialization, and shared by every reader.
        defaultColor = Dispatchers.getMain();
    }
}
