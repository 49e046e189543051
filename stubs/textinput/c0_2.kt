// Stand-in for Compose UI's pending text-input request (R8 textinput.c0_2): the owner and its state.
package textinput

class c0_2(@JvmField val a: platform.TextInputOwner, @JvmField val b: platform.TextInputState)
