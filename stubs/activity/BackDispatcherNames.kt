// Stand-in for androidx.activity's OnBackPressedDispatcher.updateEnabledCallbacks, as activity.OnBackPressedDispatcher names it.
package activity

/** updateEnabledCallbacks: the stand-in dispatcher holds no callbacks, so nothing changes. */
fun OnBackPressedDispatcher.e() {}
