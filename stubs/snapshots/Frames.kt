// Stand-ins for Compose UI frame-callback lambdas (R8 snapshots.FrameCallback, a frame callback over a Function0)
// and the content-capture collector target (snapshots.s_2).
package snapshots

fun FrameCallback(callback: () -> Any?, kind: Int): (Long) -> Any? = { callback() }

class s_2
