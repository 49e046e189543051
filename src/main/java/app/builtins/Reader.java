package app.builtins;

import app.flow3.EvalContext;

public interface Reader extends PageSource {

    Object close();

    boolean isOpen();

    void reset();

    Object readAll(EvalContext session, a8.c_2 cont);

    Object readFrom(PageSource start, EvalContext session, a8.c_2 cont);

    Object readNext(EvalContext session, c8.c_2 cont);

    Object readRange(PageSource start, PageSource count, EvalContext session, c8.c_2 cont);

    Object skip(PageSource count, c8.c_2 cont);

    /**
     * The three flags are boxed Booleans, so each may be null as well as true or false.
     */
    Object readWithOptions(PageSource start, SyncPageSource count, EvalContext session, Boolean firstFlag, Boolean secondFlag, Boolean thirdFlag, c8.c_2 cont);

    Boolean matches(PageSource start, EvalContext session, MatchPredicate predicate);
}
