/*
 * Gives Compose's software keyboard controller two names in this package.
 */
package input

typealias KeyboardHandle = androidx.compose.ui.platform.SoftwareKeyboardController
typealias KeyboardHandleImpl = androidx.compose.ui.platform.SoftwareKeyboardController
