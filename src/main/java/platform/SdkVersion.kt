/*
 * Exposes the device's SDK level, mapping a non-positive reading to null.
 */
package platform

import android.os.Build

/** The Android SDK level the app runs on ([value]); null where it is not known. */
object SdkVersion {
    val value: Int? = Build.VERSION.SDK_INT.takeIf { it > 0 }
}
