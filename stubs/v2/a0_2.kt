// Stand-in for Compose UI's Android text-input service (R8 name v2.a0_2): the view that its input
// connection is made for.
package v2

import android.view.View

class a0_2(@JvmField val a: View)
