package app.builtins;

import app.flow3.EvalContext;
import app.flow3.Expr;
import java.util.List;

/**
 * SuspendStateB re-enters processList with index 0, rest null and session null.
 */
public interface Processor {

    Expr getDefault();

    Object process(EvalContext session, c8.i_2 lambda);

    Object processList(int index, List rest, EvalContext session, c8.c_2 cont);
}
