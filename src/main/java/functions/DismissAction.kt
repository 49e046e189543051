package functions

/** A [Function0] under the name that the string suppliers in app/resource/strings implement. */
interface DismissAction<out R> : () -> R
