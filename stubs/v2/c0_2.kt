// Stand-in for Compose UI's pending text-input request (R8 v2.c0_2): the owner and its state.
package v2

class c0_2(@JvmField val a: g2.TextInputOwner, @JvmField val b: g2.TextInputState)
