// Stand-in for the Compose UI Android node whose coroutine scope c is cancelled
// when it is disposed.
package platform

import kotlinx.coroutines.CoroutineScope

class AndroidNode(@JvmField val c: CoroutineScope)
