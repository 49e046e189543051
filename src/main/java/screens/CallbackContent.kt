package screens

/** Destination content around the graph's callback: [ReceptionScreen] (app/app/screens/ScreenRouteContent.kt). */
typealias CallbackContent = app.screens.ScreenRouteContent
