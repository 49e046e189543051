package app.navigator

/** navigation-compose's ComposeNavigator. */
typealias ScreenNavigator = androidx.navigation.compose.ComposeNavigator
