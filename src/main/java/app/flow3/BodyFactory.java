package app.flow3;

import coroutine.SuspendLambda;

/**
 * Builds an object from an evaluation context and a suspend body.
 */
public interface BodyFactory {

    Object createBody(EvalContext context, SuspendLambda body);
}
