/*
 * Both names refer to Compose's FocusManager, so they are interchangeable.
 */
package focus

typealias FocusController = androidx.compose.ui.focus.FocusManager
typealias FocusControllerImpl = androidx.compose.ui.focus.FocusManager
