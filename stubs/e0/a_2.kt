// Stand-in for a holder under R8 name e0.a_2 (not identified) whose b registers callbacks.
package e0

interface a_2 {
    val b: Registry

    interface Registry {
        fun a(callback: (Any?) -> Any?)
    }
}
