package app.builtins

/** A JS [value] handed to Kotlin code for its Kotlin value. */
class Callback(val value: Any?)
