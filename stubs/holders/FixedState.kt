// Stand-in for the fixed Boolean state of Compose UI's Android EmojiCompatStatus (not served:
// Android-only).
package holders

import androidx.compose.runtime.State

/** A state whose value never changes. */
class FixedState<T>(override val value: T) : State<T>
