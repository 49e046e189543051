// Stand-in for a Compose holder (R8 name t1.j0_2, not identified) whose counter i is bumped only
// while it still equals the expected value l.
package t1

import androidx.compose.runtime.MutableIntState

class j0_2(@JvmField var l: Int, @JvmField val i: MutableIntState)
