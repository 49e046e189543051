// Stand-in for Compose UI's Android text-input service: the view that its input
// connection is made for.
package textinput

import android.view.View

class a0_2(@JvmField val a: View)
