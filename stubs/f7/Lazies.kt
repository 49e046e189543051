// Stand-ins for two library values that the merged lazy initialisers of format.FormatProvider build
// and that nothing in the app reads: f7.v2_2, built with a kind, and f7.q2_2, a serializable class.
package f7

import kotlinx.serialization.Serializable

/** A value of kind [a]. */
class v2_2(@JvmField val a: Int)

@Serializable
class q2_2
