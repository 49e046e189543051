/*
 * Composes one reception row as a Material3 swipe-to-dismiss box driven by the caller's state, so
 * the caller decides what a swipe does. The same dismissState reaches the background
 * (SwipeBackground variant 9), which can read the swipe from it.
 */
package app.screens

import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.Composable
import app.compose.lambda.SwipeBackground
import app.flow3.Card
import com.pelrenor.expalv15.Models.clsResepcion

/**
 * The swipe box of a reception row (ReceiptListItem): the edit/delete background behind, the
 * row's Card in front; tapping the Card calls [onAction] with [item]. Written in Kotlin so that
 * its two content lambdas are composable lambdas.
 */
@Composable
fun ReceiptSwipeBox(dismissState: SwipeToDismissBoxState, item: clsResepcion, onAction: (clsResepcion) -> Unit) {
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = { SwipeBackground(dismissState, 9)(this) },
        content = { Card(item, onAction) },
    )
}
