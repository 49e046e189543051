// Stand-in for javax.inject.Provider (not served), the lazy factory interface that Dagger-wired
// libraries (datatransport, Firebase) pass around.
package provide

/** Gives an instance each time [get] is called; what it gives is the implementer's choice. */
fun interface InstanceSource {
    fun get(): Any?
}
