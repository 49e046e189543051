/*
 * Carries a SyntaxError value as a JsThrowable, built either from a failed number parse labelled
 * "SyntaxError" or from a caller-given message and cause.
 */
package app.builtins;

/**
 * Represents a JavaScript SyntaxError.
 */
public final class SyntaxErrorException extends JsThrowable {

    public SyntaxErrorException(Object value, NumberFormatException e) {
        super(value, "SyntaxError", e);
    }

    public SyntaxErrorException(Object value, String message, Throwable cause) {
        super(value, message, cause);
    }
}
