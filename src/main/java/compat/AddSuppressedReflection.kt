/*
 * Looks up Throwable.addSuppressed once, when the object is first used, and keeps null where the
 * method does not exist.
 */
package compat

import java.lang.reflect.Method

/** Throwable.addSuppressed looked up by reflection, for platforms below API 19; null if absent. */
object AddSuppressedReflection {
    val method: Method? = try {
        Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
    } catch (e: NoSuchMethodException) {
        null
    }
}
