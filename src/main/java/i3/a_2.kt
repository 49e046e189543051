/*
 * Marks an Android view as important for content capture.
 */
package i3

import android.view.View

/** Compose UI's ViewCompatShims (API 30 part). */
object a_2 {
    /** setImportantForContentCapture(view, IMPORTANT_FOR_CONTENT_CAPTURE_YES) */
    @JvmStatic
    fun j(view: View) {
        // This View setter exists only from API 30, so calls need a version check first.
        view.importantForContentCapture = View.IMPORTANT_FOR_CONTENT_CAPTURE_YES
    }
}
