// throwIllegalStateException is internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package c2

/** Compose UI's InlineClassHelper. */
object a_2 {
    /** throwIllegalStateException(message) */
    @JvmStatic
    fun b(message: String) = androidx.compose.ui.internal.throwIllegalStateException(message)
}
