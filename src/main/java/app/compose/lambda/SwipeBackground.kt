/*
 * Draws what sits behind a swipe-to-dismiss row. It reads the dismiss direction once and derives
 * the fill colour, the icon's side and the icon from it: the theme's primary colour for
 * StartToEnd, the error colour for EndToStart and a transparent fill for Settled.
 */
package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The background of a swiped reception row ([kind] 9, the only one the code uses): it fills the
 * row with the colour and icon of what the swipe asks for, edit (EDITAR) when swiped start to end
 * with the icon at the start, delete (BORRAR) when swiped end to start with the icon at the end,
 * and nothing while [dismissState] is settled.
 */
class SwipeBackground(private val dismissState: SwipeToDismissBoxState, private val kind: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Read once, so the colour, alignment and icon chosen below always agree with one another
        // within a composition.
        val direction = dismissState.dismissDirection
        // The when lists all three SwipeToDismissBoxValue entries with no else, so it is
        // exhaustive, and a new entry would fail to compile here.
        val color = when (direction) {
            SwipeToDismissBoxValue.StartToEnd -> MaterialTheme.colorScheme.primary
            SwipeToDismissBoxValue.EndToStart -> MaterialTheme.colorScheme.error
            SwipeToDismissBoxValue.Settled -> Color.Transparent
        }
        // Only EndToStart aligns to the end; StartToEnd and Settled align to the start, where
        // Settled has no icon to place.
        val alignment = if (direction == SwipeToDismissBoxValue.EndToStart) Alignment.CenterEnd else Alignment.CenterStart
        // fillMaxSize lets the colour cover the whole row, and the 20 dp horizontal padding keeps
        // the icon away from the row's edge.
        Box(Modifier.fillMaxSize().background(color).padding(horizontal = 20.dp), contentAlignment = alignment) {
            when (direction) {
                SwipeToDismissBoxValue.StartToEnd -> Icon(Icons.Filled.Edit, contentDescription = null, tint = Color.White)
                SwipeToDismissBoxValue.EndToStart -> Icon(Icons.Filled.Delete, contentDescription = null, tint = Color.White)
                SwipeToDismissBoxValue.Settled -> {}
            }
        }
    }
}
