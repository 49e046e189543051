package i4

import androidx.navigation.NavHostController
import com.pelrenor.expalv15.LoginRoute

/**
 * Home's close action: leaves for the login form with the whole back stack cleared, so back
 * cannot return to the signed-in screens. Only kind 3 is built.
 */
class k_2(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.navigate(LoginRoute) { popUpTo(0) { inclusive = true } }
    }
}
