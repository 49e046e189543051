// Stand-in for a bag of Compose UI statics (not identified). Only g, the one
// that androidx.room.InitializerLambda case 9 calls lazily with a Context, is here.
package platform

import android.content.Context

object KeyEventStatics {
    /** Not identified; calling it fails rather than guessing a value. */
    @JvmStatic
    fun g(context: Context): Any? =
        throw UnsupportedOperationException("platform.KeyEventStatics.g(Context) is not identified")
}
