package resources

/** Compose's string resource, under the package the screens import it from. */
typealias StringResource = org.jetbrains.compose.resources.StringResource

/** The app's string holder, under the name FormContent imports. */
typealias StringResources = app.resource.strings.DialogStringResources
