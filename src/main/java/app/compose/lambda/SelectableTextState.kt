/*
 * Exposes compose-foundation's TextLinkScope under a local name, with a State view of its layout.
 * The suppressions let this file reach members that the module does not make visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.compose.lambda

import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextLayoutResult

/** compose-foundation's link scope of a text: its text and the layout last made for it. */
typealias SelectableTextState = TextLinkScope

/** The layout result, read through the scope's own state. */
val TextLinkScope.layoutResult: State<TextLayoutResult?>
    get() = object : State<TextLayoutResult?> {
        // Reads textLayoutResult on every access, so the State never holds a layout of its own.
        override val value: TextLayoutResult? get() = textLayoutResult
    }
