// Stand-ins for Dagger's Factory and InstanceSource (not served).
package inject

import provide.InstanceSource

/** Gives the one [instance] it was made with. */
class InstanceHolder(@JvmField val instance: Any?) : InstanceSource {
    override fun get(): Any? = instance
}
