package j2

import android.view.View
import android.view.contentcapture.ContentCaptureSession

/** Compose UI's ViewCompatShims (API 29 part). */
object a_2 {
    /** getContentCaptureSession(view) */
    @JvmStatic
    fun a(view: View): ContentCaptureSession? = view.contentCaptureSession
}
