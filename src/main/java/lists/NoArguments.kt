/*
 * One shared empty list instance, reachable from Java as a static field.
 */
package lists

/** The empty argument list. */
object NoArguments {
    @JvmField
    val INSTANCE: List<Nothing> = emptyList()
}
