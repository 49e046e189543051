/*
 * Shows an update card on Home when the backend's System record asks for one. The check runs in a
 * LaunchedEffect keyed on user, so it runs again whenever the signed-in user changes. Its result
 * lands in the remembered update state, and the card appears once recomposition sees a non-null
 * value there.
 */
package app.flow3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.firebase.FirebaseQueries
import app.screens.ButtonCardContent
import dev.gitlive.firebase.auth.FirebaseUser

/**
 * Home's update notice. Once [user] is signed in, the store's `System` record is read through
 * [updates]; when it asks for an update (`upd_needed`), a card shows the new version and a button
 * that opens `upd_url` (ButtonCardContent's update kind). Otherwise nothing shows.
 */
@Composable
fun UpdateNotice(updates: FirebaseQueries, user: FirebaseUser?) {
    val update = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(user) {
        // takeIf turns a record whose upd_needed is false into null, so neither that record nor a
        // missing one shows a card.
        if (user != null) update.value = updates.checkForUpdate()?.takeIf { it.upd_needed }
    }
    if (update.value != null) {
        Card(Modifier.fillMaxWidth().padding(8.dp)) {
            // The state holder itself and kind 2 go to ButtonCardContent, and the composable it
            // returns is invoked inside the card.
            ButtonCardContent(update, 2)()
        }
    }
}
