/*
 * Exposes the Kotlin object behind a script value to native code.
 */
package app.flow3

/** A JS value that wraps a Kotlin [value]: a number, string, boolean, map or job. */
interface NativeConvertible {
    val value: Any?
}
