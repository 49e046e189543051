// Stand-in for androidx.activity.ComponentActivity (served only by Google's Maven): the app's
// activities are plain Android activities here, and setContent shows their Compose content.
package androidx.activity

/**
 * Lacks AndroidX's lifecycle and back-dispatcher ownership.
 */
open class ComponentActivity : android.app.Activity()
