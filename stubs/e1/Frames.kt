// Stand-ins for Compose UI frame-callback lambdas (R8 e1.a_2, a frame callback over a Function0)
// and the content-capture collector target (e1.s_2).
package e1

fun a_2(callback: () -> Any?, kind: Int): (Long) -> Any? = { callback() }

class s_2
