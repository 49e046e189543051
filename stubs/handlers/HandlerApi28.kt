// Stand-in for androidx.core.os.HandlerCompat.Api28Impl: Handler.createAsync on API 28+.
package handlers

import android.os.Handler
import android.os.Looper

object HandlerApi28 {
    fun createAsync(looper: Looper): Handler = Handler.createAsync(looper)
}
