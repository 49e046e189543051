package app.flow3;

import java.util.Map;

import app.animation.CoroutineBlock;
import app.builtins.PageSource;
import app.builtins.Reader;
import app.flow4.ElementState;
import continuation.Continuation;
import coroutine.ContinuationImpl;
import element.ElementRef;
import functions.BinaryFunction;
import scope.ScopeHolder;

/**
 * Evaluation environment. Most of its operations can suspend through the continuation they are
 * given.
 */
public interface EvalContext extends ScopeHolder {

    Reader createReader(Map map);

    Object readValue(PageSource source, Continuation $completion);

    Object invokeCall(PageSource source, Map map, boolean strict, boolean strict2, boolean strict3, BinaryFunction body, Continuation $completion);

    Object serialize(PageSource source, Continuation $completion);

    Object combine(PageSource source, PageSource source2, Continuation $completion);

    /**
     * Takes no continuation, so lookup cannot suspend.
     */
    Object lookup(ElementRef element, ElementState state);

    Object convert(Continuation $completion, Object value);

    Object flush(PageSource source, boolean autoflush, ContinuationImpl $completion);

    /**
     * Returns a PageSource directly, with no suspension.
     */
    PageSource snapshot();

    Object pair(PageSource source, PageSource source2, Continuation $completion);

    Object merge(PageSource first, PageSource second, Continuation $completion);

    Object evaluateItem(PageSource source, ContinuationImpl $completion);

    boolean hasChildren();

    Object transform(PageSource args, PageSource fn, CallInfo continuation, ContinuationImpl $completion);

    /**
     * Returns nothing. Frames that call this report suspension, so any result arrives by resuming
     * $completion.
     */
    void execute(PageSource result, ContinuationImpl $completion);

    EvalContext getParent();

    Object render(PageSource source, Continuation $completion);

    Object measure(PageSource source, Continuation $completion);

    Object validate(PageSource pageSource, Continuation $completion);

    PageSource wrap(Object $this$wrap);

    Object resolveName(PageSource source, Continuation $completion);

    Object unwrap(PageSource continuation, Continuation $completion);

    /**
     * Like execute, returns no value, so its outcome can only reach the caller through
     * $completion.
     */
    void dispatch(PageSource result, Continuation $completion);

    Object combineWith(PageSource source, PageSource source2, Continuation $completion);

    Object zip(PageSource source, PageSource source2, Continuation $completion);

    Object bind(PageSource source, PageSource source2, CoroutineBlock body);

    boolean isActive();
}
