package y2

import androidx.compose.ui.text.font.FontFamily
import app.compose.lambda.ComponentHolder

/**
 * The part of ui-text's AndroidParagraphIntrinsics (Android only) that typeface spans use: [e]
 * resolves fonts, and [n] is the dirty tracker of the last resolved typeface (ComponentHolder kind
 * 22), chained to the one before it.
 */
class c_2(@JvmField val e: FontFamily.Resolver) {
    @JvmField
    var n: ComponentHolder? = null
}
