// Stand-in for a bag of Compose UI statics under R8 name x1.c_2 (not identified). Only g, the one
// that androidx.room.f0_2 case 9 calls lazily with a Context, is here.
package x1

import android.content.Context

object c_2 {
    /** Not identified; calling it fails rather than guessing a value. */
    @JvmStatic
    fun g(context: Context): Any? =
        throw UnsupportedOperationException("x1.c_2.g(Context) is not identified")
}
