package screens

import kotlinx.serialization.Serializable

/** The sign-in form. */
@Serializable
object SharedModelRoute

/** The splash that checks the stored session. */
@Serializable
object NavControllerRoute

/** Home: the receptions list. */
@Serializable
object EditorRoute

/** Sign-out, then back to the sign-in form. */
@Serializable
object SecondNavControllerRoute

/** The add-reception form. */
@Serializable
object SecondSharedModelRoute

/** The add-reception form around the graph's callback ([ReceptionScreen]). */
@Serializable
object CallbackRoute

/** The edit form; the record travels as JSON. */
typealias ThirdSharedModelRoute = app.screens.ScreenEditData
