/*
 * Orders values by a long rank, so that positive numbers sort among themselves by value and all
 * other kinds share one fixed negative rank per kind. Both arguments are ranked the same way, but
 * the second argument's rank is passed to Awaiter.compareLongs first.
 */
package app.builtins;

import app.flow3.Awaiter;
import java.util.Comparator;

// Positive numeric keys rank by their value; strings rank -1, symbols -2, anything else -3.
public final class LongSizeComparator implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        Value sizeA;
        Long valueA;
        Value sizeB;
        Long valueB;

        // b is ranked into valueA and a into valueB, so the two ranks reach compareLongs in
        // swapped order.
        sizeA = (Value) b;
        // The number is cut to a long before the test, so 2.7 ranks 2, while 0.5 becomes 0, fails
        // the test and falls through to -3.
        if (sizeA instanceof NumberValue && ((NumberValue) sizeA).getValue().longValue() > 0) {
            long n = ((NumberValue) sizeA).getValue().longValue();
            valueA = Long.valueOf(n);
        } else if (sizeA instanceof NumberObject && ((NumberObject) sizeA).getValue().longValue() > 0) {
            long n = ((NumberObject) sizeA).getValue().longValue();
            valueA = Long.valueOf(n);
        } else if (sizeA instanceof StringValue || sizeA == Undefined.INSTANCE) {
            valueA = Long.valueOf(-1L);
        } else if (sizeA instanceof SymbolValue) {
            valueA = Long.valueOf(-2L);
        } else {
            valueA = Long.valueOf(-3L);
        }

        sizeB = (Value) a;
        if (sizeB instanceof NumberValue && ((NumberValue) sizeB).getValue().longValue() > 0) {
            valueB = Long.valueOf(((NumberValue) sizeB).getValue().longValue());
        } else if (sizeB instanceof NumberObject && ((NumberObject) sizeB).getValue().longValue() > 0) {
            valueB = Long.valueOf(((NumberObject) sizeB).getValue().longValue());
        } else if (sizeB instanceof StringValue || sizeB == Undefined.INSTANCE) {
            valueB = Long.valueOf(-1L);
        } else if (sizeB instanceof SymbolValue) {
            valueB = Long.valueOf(-2L);
        } else {
            valueB = Long.valueOf(-3L);
        }

        return Awaiter.compareLongs(valueA, valueB);
    }
}
