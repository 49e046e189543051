/*
 * Shows the add-reception form for the callback route, handing it an empty trailing lambda so
 * nothing follows when that lambda runs.
 */
package screens

import androidx.compose.runtime.Composable
import app.firebase.AuthManager
import app.screens.AddReceptionContent

/**
 * The add-reception form of the session [auth] (the form builds its own holder on the same
 * preferences). The code gives this screen no way to leave and does not say what [content] is
 * for, so the form stays open after Save or Cancel and [content] is not called.
 */
@Composable
fun ReceptionScreen(auth: AuthManager, content: (Any?, Any?) -> Any?) {
    AddReceptionContent {}
}
