/*
 * Carries a TypeError value, passing the fixed label "TypeError" and no cause.
 */
package app.builtins;

/**
 * Represents a JavaScript TypeError.
 */
public final class TypeErrorException extends JsThrowable {

    public TypeErrorException(Object value) {
        super(value, "TypeError", null);
    }
}
