package app.flow3;

import java.util.List;

import app.builtins.PageSource;
import continuation.Continuation;

/**
 * Callable value interface. Extends PageSource with call and binding
 * operations.
 */
public interface CallableOps extends PageSource {
    Object invokeWithScope(PageSource source, List arguments, EvalContext context, Continuation continuation);

    /**
     * Returns a new callable with values bound. Neither implementation shown here changes the
     * receiver.
     */
    Object bindArguments(PageSource source, List values);

    Object invokeWithArguments(List arguments, EvalContext context, Continuation continuation);
}
