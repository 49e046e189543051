package screens

import org.jetbrains.compose.resources.StringResource

/**
 * A destination of Home's bottom bar (a nav item): the type-safe navigation [route], a
 * `@Serializable` object, and the [title] its label shows. The Java singletons ReceiptListScreen,
 * ScreenStateHolder and ScreenStateHolderB extend it.
 */
abstract class NavItem(
    @JvmField val route: Any,
    @JvmField val title: StringResource,
)
