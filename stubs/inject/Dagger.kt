// Stand-ins for Dagger's Factory and InstanceFactory (not served).
package inject

import provide.InstanceSource

typealias InstanceFactory = InstanceSource

/** Gives the one [instance] it was made with. */
class InstanceHolder(@JvmField val instance: Any?) : InstanceSource {
    override fun get(): Any? = instance
}
