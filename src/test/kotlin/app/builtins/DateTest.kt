/*
 * Each run switches the JVM default time zone, evaluates a Date script through runScript and
 * restores the zone. This lets the Date getters and getTimezoneOffset be checked for a zone east
 * of UTC and one west of it.
 */
package app.builtins

import kotlin.test.Test
import kotlin.test.assertEquals

/** Date getters (DateTimeFunction) in a fixed zone. */
class DateTest {

    /** [runScript] with [zone] as the system's time zone. */
    private fun run(src: String, zone: String = "Asia/Kolkata"): String {
        // Local Date getters read the JVM default zone, so it must be set before the script runs.
        // setDefault(null) in finally resets the zone to its startup value, even if the script
        // throws.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(zone))
        try {
            return runScript(src)
        } finally {
            java.util.TimeZone.setDefault(null)
        }
    }

    @Test
    fun dateGettersReadTheLocalAndUtcFields() {
        // 2024-03-05T01:30 at +05:30 is 2024-03-04T20:00 UTC.
        val d = "var d = new Date(2024, 2, 5, 1, 30, 15, 250);"
        // The constructor's month is zero-based, so getMonth returns the 2 passed in. getDay
        // counts weekdays from Sunday as 0.
        assertEquals("2024 2 5 2 1 30 15 250", run("$d d.getFullYear() + ' ' + d.getMonth() + ' ' + d.getDate() + ' ' + d.getDay() + ' ' + d.getHours() + ' ' + d.getMinutes() + ' ' + d.getSeconds() + ' ' + d.getMilliseconds()"))
        // Subtracting 5:30 from 1:30 crosses midnight, so the UTC date and weekday are one lower
        // and the UTC hour is 20.
        assertEquals("2024 2 4 1 20", run("$d d.getUTCFullYear() + ' ' + d.getUTCMonth() + ' ' + d.getUTCDate() + ' ' + d.getUTCDay() + ' ' + d.getUTCHours()"))
        assertEquals("number", run("$d typeof d.getDate()"))
        assertEquals("1709582415250", run("$d d.getTime()"))
    }

    /** Mended: JS counts UTC minus local, so zones east of UTC are negative. */
    @Test
    fun timezoneOffsetSign() {
        // getTimezoneOffset is UTC minus local in minutes, so +5:30 gives -330. A zone 3 hours
        // west gives 180.
        assertEquals("-330", run("new Date(0).getTimezoneOffset()"))
        assertEquals("180", run("new Date(0).getTimezoneOffset()", "America/Sao_Paulo"))
    }
}
