package screens

/**
 * Destination content built on the session holder: kind 0 the sign-in form, kind 1 the add form,
 * kind 2 the edit form of the record in the route's JSON (app/screens/ComposeRoutes.kt).
 */
typealias SharedModelContent = app.screens.ComposeRoutes
