// Stand-in for a holder (not identified) whose b registers callbacks.
package e0

interface a_2 {
    val b: Registry

    interface Registry {
        fun a(callback: (Any?) -> Any?)
    }
}
