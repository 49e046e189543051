/*
 * Aliases Compose text-input types. toTransformed forwards a single offset to
 * OffsetMapping.originalToTransformed, with no clamping of its own.
 */
package app.input

/** Compose ui's text-input types under the merged build's names. */
typealias FieldValue = androidx.compose.ui.text.input.TextFieldValue
typealias InputService = androidx.compose.ui.text.input.TextInputService
typealias InputOptions = androidx.compose.ui.text.input.ImeOptions
typealias OffsetMapper = androidx.compose.ui.text.input.OffsetMapping

/** The offset in the transformed text of [offset] in the original. */
fun OffsetMapper.toTransformed(offset: Int): Int = originalToTransformed(offset)
