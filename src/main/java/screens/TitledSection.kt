/*
 * Lays out one form section as a centered column: a medium title, a small fixed gap, then the
 * caller's content.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A section of a form: [title] above its [content], both centered. */
@Composable
fun TitledSection(title: String, content: @Composable () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        // A fixed 4 dp gap separates the title from the content, whatever the content is.
        Spacer(Modifier.height(4.dp))
        content()
    }
}
