// Stand-in for Compose UI's RectManager dispatch; the served RectManager keeps its
// dispatch token private. g is the token of a scheduled dispatch; b() runs the callbacks.
package o2

class a_2(private val callbacks: () -> Unit) {
    @JvmField
    var g: Any? = null

    /** dispatchCallbacks */
    fun b() = callbacks()
}
