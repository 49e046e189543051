/*
 * A close action that can be invoked like a function and navigates away with a cleared stack.
 */
package navigation

import androidx.navigation.NavHostController
import screens.SharedModelRoute

/**
 * Home's close action: leaves for the login form with the whole back stack cleared, so back
 * cannot return to the signed-in screens. Only kind 3 is built.
 */
class k_2(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // With inclusive set, the destination that is popped to is removed as well, so
        // SharedModelRoute ends up alone on the stack.
        navController.navigate(SharedModelRoute) { popUpTo(0) { inclusive = true } }
    }
}
