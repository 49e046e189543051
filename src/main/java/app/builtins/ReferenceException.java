package app.builtins;

public final class ReferenceException extends JsThrowable {

    public ReferenceException(Object message) {
        // The error name is fixed as "ReferenceException", and the third argument is always null.
        super(message, "ReferenceException", null);
    }
}
