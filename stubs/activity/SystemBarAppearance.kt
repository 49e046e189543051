// Stand-in for androidx.activity.SystemBarStyle (activity 1.8+): the scrim colours of a system bar
// in light and dark mode, which the activity's EdgeToEdge implementations apply.
package activity

/**
 * Lacks SystemBarStyle's dark-mode detection function.
 */
class SystemBarAppearance(val lightScrim: Int, val darkScrim: Int, val nightMode: Int = 0)
