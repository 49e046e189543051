// Stand-in for Compose UI's ContentCaptureSessionCompat (Android only) under R8 name l0.i_2.
package l0

import android.view.View
import android.view.contentcapture.ContentCaptureSession

class i_2(val session: ContentCaptureSession, val view: View)
