// Stand-in for androidx.activity.compose.setContent: Android's Compose UI is not served, so the
// activity's content is hosted by Compose for Desktop, in a real window on the display, composed
// on the AWT event thread (Compose's main thread on the desktop).
package androidx.activity.compose

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.awt.ComposeWindow
import java.awt.GraphicsEnvironment
import java.awt.event.WindowAdapter
import java.awt.event.WindowEvent
import java.util.concurrent.CountDownLatch
import javax.swing.SwingUtilities
import javax.swing.WindowConstants

/**
 * Shows [content] in a window titled with the activity's label. Without a display (tests, CI)
 * no window opens: the content is kept in [ContentHost.content], where a test composes it
 * off-screen and reads the screen.
 */
@Suppress("UNUSED_PARAMETER")
fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    // Unlike AndroidX's setContent, which puts a ComposeView into the activity and uses parent as
    // its composition parent, this ignores parent and never sets the activity's content view.
    ContentHost.content = content
    if (!GraphicsEnvironment.isHeadless()) ContentHost.open(this, content)
}

/** What the activity shows, and the window it shows it in. */
object ContentHost {
    @Volatile
    var content: (@Composable () -> Unit)? = null

    /** Counts down when the window is closed. */
    val closed = CountDownLatch(1)

    internal fun open(activity: Activity, content: @Composable () -> Unit) {
        val title = activity.title?.toString() ?: activity.packageName
        SwingUtilities.invokeLater {
            val window = ComposeWindow()
            window.title = title
            window.defaultCloseOperation = WindowConstants.DISPOSE_ON_CLOSE
            window.addWindowListener(object : WindowAdapter() {
                override fun windowClosed(e: WindowEvent) = closed.countDown()
            })
            window.setContent { content() }
            window.setSize(420, 800)
            window.isVisible = true
        }
    }
}
