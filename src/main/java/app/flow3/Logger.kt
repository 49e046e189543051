/*
 * A logging contract with one method per level, a hook that supplies the current logger, and a
 * logger that prints to the console.
 */
package app.flow3

/** Where a script's `console` writes: one method per level, each taking the line to write. */
interface Logger {
    fun verbose(message: Any?)
    fun info(message: Any?)
    fun debug(message: Any?)
    fun warn(message: Any?)
    fun error(message: Any?)
}

/** Gives the [Logger] that console calls write to, looked up on each call. */
fun interface LoggerSource {
    fun get(): Logger
}

/** A [Logger] that prints each line to standard output; an error that is a Throwable prints its stack trace. */
object StdoutLogger : Logger {
    /**
     * Every level prints the same way: the output shows only the message's text, never its level.
     */
    override fun verbose(message: Any?) = println(message)
    override fun info(message: Any?) = println(message)
    override fun debug(message: Any?) = println(message)
    override fun warn(message: Any?) = println(message)
    override fun error(message: Any?) = if (message is Throwable) message.printStackTrace() else println(message)
}
