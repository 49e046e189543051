// Stand-in for a Compose holder whose counter i is bumped only
// while it still equals the expected value l.
package t1

import androidx.compose.runtime.MutableIntState

class j0_2(@JvmField var l: Int, @JvmField val i: MutableIntState)
