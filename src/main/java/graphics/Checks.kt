package graphics

/** Compose graphics' argument check helper. */
object Checks {
    /** Throws IllegalArgumentException with [message]. */
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
