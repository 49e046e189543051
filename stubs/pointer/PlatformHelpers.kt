// Stand-in for the static view-translation helper of compose-ui's Android content capture (not
// served), which R8 merged into pointer.PlatformHelpers, together with compose-ui's internal VelocityTracker helper.
package pointer

import android.util.LongSparseArray
import android.view.translation.ViewTranslationResponse
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

object PlatformHelpers {
    /**
     * Shows each translated text of [responses] (keyed by virtual view id) in place of the text of
     * the node with that id, through its SetTextSubstitution action. Unknown ids are skipped.
     */
    @JvmStatic
    fun n(manager: i1.c_2, responses: LongSparseArray<*>) {
        for (index in 0 until responses.size()) {
            val response = responses.valueAt(index) as? ViewTranslationResponse ?: continue
            val text = response.getValue("android:text")?.text ?: continue
            val node = manager.currentSemanticsNodes[responses.keyAt(index).toInt()] ?: continue
            node.config.getOrNull(SemanticsActions.SetTextSubstitution)?.action?.invoke(AnnotatedString(text.toString()))
        }
    }

    /**
     * Feeds [change] to [tracker] (compose-ui's addPointerInputChange), its position moved by the
     * packed [offset]; a zero offset takes the library's path, historical positions included.
     */
    @JvmStatic
    fun h(tracker: VelocityTracker, change: PointerInputChange, offset: Long) {
        if (offset == 0L) {
            tracker.addPointerInputChange(change)
        } else {
            // With an offset, only the current position is added, with no historical points and no
            // reset on a new down, both of which compose-ui's offset path handles.
            tracker.addPosition(change.uptimeMillis, change.position + Offset(offset))
        }
    }
}
