/*
 * Wraps android.util.Log for one tag and puts a fixed bracketed prefix, built from context
 * fragments, in front of every message. The constructor checks the tag length and finds, once, the
 * lowest level the tag is loggable at. debug and verbose test that level before logging, while
 * warning, error and errorWithThrowable always log. Every method builds its text through
 * formatMessage.
 */
package app.log;

import android.util.Log;

import java.util.Locale;

public final class TaggedLogger {
    public final int level;
    public final String prefix;
    public final String tag;

    /**
     * Fragments ("net", "io") give the prefix "[net,io] ", and none give an empty prefix; an empty
     * first fragment adds no comma, so ("", "io") gives "[io] ".
     */
    public TaggedLogger(String tag, String... contextFragments) {
        String payload;
        int fragmentCount = contextFragments.length;
        if (fragmentCount == 0) {
            payload = "";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append('[');
            for (String part : contextFragments) {
                // a separator only once something follows the opening bracket
                if (sb.length() > 1) {
                    sb.append(",");
                }
                sb.append(part);
            }
            sb.append("] ");
            payload = sb.toString();
        }
        this.prefix = payload;
        this.tag = tag;
        // Tags longer than 23 characters throw IllegalArgumentException before level is set.
        if (tag.length() <= 23) {
            // lowest level the tag is loggable at, 8 when it is loggable at none
            int i = Log.VERBOSE;
            while (true) {
                if (i > 7) {
                    break;
                } else {
                    String str = this.tag;
                    if (!Log.isLoggable(str, i)) {
                        i++;
                    } else {
                        break;
                    }
                }
            }
            // Computed once, so this instance never sees later changes to the tag's loggable
            // setting; e.g. a tag loggable from DEBUG gives 3, which enables debug but not
            // verbose.
            this.level = i;
            return;
        }
        throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", new Object[]{tag, 23}));
    }

    public final void debug(String str, Object... args) {
        if (this.level <= 3) {
            Log.d(this.tag, formatMessage(str, args));
        }
    }

    public final void errorWithThrowable(String str, Exception exc, Object... args) {
        Log.e(this.tag, formatMessage(str, args), exc);
    }

    public final void error(String str, Object... args) {
        Log.e(this.tag, formatMessage(str, args));
    }

    public final String formatMessage(String str, Object... args) {
        // With no args the text is used as is, so a stray % needs no escaping; Locale.US keeps
        // number formatting fixed whatever the device locale.
        String formattedMessage = args.length > 0 ? String.format(Locale.US, str, args) : str;
        String prefix = this.prefix;
        return prefix.concat(formattedMessage);
    }

    public final void verbose(String str, Object... args) {
        if (this.level <= 2) {
            Log.v(this.tag, formatMessage(str, args));
        }
    }

    public final void warning(String str, Object... args) {
        Log.w(this.tag, formatMessage(str, args));
    }
}
