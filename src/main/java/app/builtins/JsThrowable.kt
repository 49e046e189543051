// Declared so that AppHelpers.kt compiles; the engine issue gives it its behaviour.
package app.builtins

/** A thrown JS error: [value] is what the script throws, [name] the error's name. */
open class JsThrowable(val value: Any?, val name: String?, cause: Throwable?) : Exception(value?.toString(), cause)
