// Stand-in for androidx.activity.enableEdgeToEdge: lays the window out behind transparent
// system bars.
package androidx.activity

import android.graphics.Color

/**
 * Skips AndroidX's bar-icon contrast and display-cutout settings.
 */
fun ComponentActivity.enableEdgeToEdge() {
    window.setDecorFitsSystemWindows(false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}
