// Stand-in for the Compose UI Android node (R8 name g2.s0_2) whose coroutine scope c is cancelled
// when it is disposed.
package g2

import kotlinx.coroutines.CoroutineScope

class s0_2(@JvmField val c: CoroutineScope)
