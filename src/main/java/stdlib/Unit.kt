/*
 * Exposes kotlin.Unit through a Java-style static INSTANCE field.
 */
package stdlib

/** kotlin.Unit with the Java view's [INSTANCE], which Kotlin code cannot write. */
object Unit {
    @JvmField
    val INSTANCE: kotlin.Unit = kotlin.Unit
}
