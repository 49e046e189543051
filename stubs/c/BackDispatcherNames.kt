// Stand-in for androidx.activity's OnBackPressedDispatcher.updateEnabledCallbacks, as c.g0_2 names it.
package c

/** updateEnabledCallbacks: the stand-in dispatcher holds no callbacks, so nothing changes. */
fun g0_2.e() {}
