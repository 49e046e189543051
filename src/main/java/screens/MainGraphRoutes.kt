package screens

import kotlinx.serialization.Serializable

/** The main graph's start: the sign-in form. */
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

@Serializable
object SecondSharedModelRoute

@Serializable
object CallbackRoute

@Serializable
object ThirdSharedModelRoute
