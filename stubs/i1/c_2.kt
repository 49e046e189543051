// Stand-in for compose-ui's AndroidContentCaptureManager (Android only, not served), under the name
// the merged androidx.room.PostedRunnable (case 7) gives it: the semantics nodes by virtual view id.
package i1

import androidx.compose.ui.semantics.SemanticsNode

class c_2(val currentSemanticsNodes: Map<Int, SemanticsNode>)
