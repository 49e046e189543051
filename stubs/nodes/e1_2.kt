// Stand-in for Compose UI's cancellation handler of a text-input session (R8 nodes.e1_2): clears the
// owner's pending request when the session's wait is cancelled.
package nodes

import app.animation.b

fun e1_2(kind: Int, session: Any?, node: platform.AndroidNode): (Throwable?) -> Unit = { node.b.b.set(null) }
