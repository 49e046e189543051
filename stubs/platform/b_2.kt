// Stand-in for Compose UI's KeyEvent: on Android a wrapper of the platform
// key event, which Compose for Desktop does not have.
package platform

class b_2(@JvmField val a: android.view.KeyEvent)
