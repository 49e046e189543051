/*
 * Orders receptions for sorting by a text key built from date and time. Each date is split on "-"
 * and its three parts are joined in reverse, so "a-b-c" becomes "cba". The time with its dashes
 * removed is then appended. The keys are compared as strings, with o2 first, so larger keys come
 * earlier.
 */
package app.screens;

import com.pelrenor.expalv15.Models.clsResepcion;

import java.util.Comparator;
import java.util.List;

import app.animation.CommonUtils;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class ReceiptDateComparator implements Comparator {
    @Override
    public final int compare(final Object o, final Object o2) {
        final clsResepcion clsResepcion = (clsResepcion) o2;
        final List split0 = StringsKt.split(clsResepcion.getR_Fecha(), new String[]{"-"}, false, 0);
        final int size = split0.size();
        String s = "00000000";
        String concatFunction3Args;
        // A date that does not split into exactly three parts falls back to the prefix "00000000".
        // For purely numeric keys that prefix compares below any real one, so such entries sort
        // after the others.
        if (size == 3) {
            concatFunction3Args = "" + split0.get(2) + split0.get(1) + split0.get(0);
        } else {
            concatFunction3Args = "00000000";
        }
        // o2's key joins date and time through CommonUtils.concatTwo, while o's key below uses
        // plain string concatenation.
        final String concatTwo = CommonUtils.INSTANCE.concatTwo(concatFunction3Args, StringsKt.replace(clsResepcion.getR_Time(), "-", "", false));
        final clsResepcion other = (clsResepcion) o;
        final List split2 = StringsKt.split(other.getR_Fecha(), new String[]{"-"}, false, 0);
        if (split2.size() == 3) {
            // s keeps its "00000000" starting value when o's date is malformed, which mirrors the
            // branch above.
            s = "" + split2.get(2) + split2.get(1) + split2.get(0);
        }
        // o2's key is passed first, which reverses the order compareValues gives.
        return ComparisonsKt.compareValues(concatTwo, s + StringsKt.replace(other.getR_Time(), "-", "", false));
    }
}
