package app.screens

import app.firebase.AuthManager
import screens.ReceptionScreen

class ScreenRouteContent(
    val branch: Int,
    val content: (Any?, Any?) -> Any?
) : (m.j_2, i4.i_2, u0.r_2, Int) -> Unit {
    /**
     * Both branches build an AuthManager only when K() returns the marker. Both call
     * ReceptionScreen with identical arguments, so branch does not change what is drawn.
     */
    override fun invoke(scopeA: m.j_2, entryArg: i4.i_2, composerArg: u0.r_2, rawValue: Int) {
        fun route() {
            var auth = composerArg.K()
            if (auth == u0.n_2.a) {
                auth = AuthManager()
                composerArg.f0(auth)
            }

            ReceptionScreen(auth as AuthManager, content, composerArg, 0)
        }

        fun reception() {
            var auth = composerArg.K()
            if (auth == u0.n_2.a) {
                auth = AuthManager()
                composerArg.f0(auth)
            }

            ReceptionScreen(auth as AuthManager, content, composerArg, 0)
        }

        when (branch) {
            0 -> route()
            else -> reception()
        }
    }
}
