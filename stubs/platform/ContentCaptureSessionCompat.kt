// Stand-in for Compose UI's ContentCaptureSessionCompat (Android only).
package platform

import android.view.View
import android.view.contentcapture.ContentCaptureSession

class ContentCaptureSessionCompat(val session: ContentCaptureSession, val view: View)
