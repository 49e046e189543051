// Stand-in for datatransport's Logging helper (not served).
package logging

import android.util.Log

object LogHelper {
    /** The log tag for [tag]: "TRuntime." before it, cut to the 23 characters Android allows. */
    @JvmStatic
    fun tagFor(tag: String): String = ("TRuntime." + tag).take(23)

    /** Logs the formatted message at DEBUG when that level is enabled for the tag. */
    @JvmStatic
    fun debug(tag: String, format: String, vararg args: Any?) {
        // The tag is always cut to 23 characters, while datatransport cuts it only below API 26.
        val prefixed = tagFor(tag)
        if (Log.isLoggable(prefixed, Log.DEBUG)) {
            Log.d(prefixed, String.format(format, *args))
        }
    }
}
