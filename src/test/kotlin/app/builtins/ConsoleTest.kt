/*
 * The test installs console on a runtime with a LoggerSource that hands out a recording Logger. It
 * then runs a script that writes through console.log and console.warn. The expected lines show
 * that log goes to the verbose level and that the arguments are joined by spaces.
 */
package app.builtins

import app.animation.ScriptCompiler
import app.animation.ScriptEngine
import app.flow3.Logger
import app.flow3.LoggerSource
import app.flow3.ScriptRuntime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ConsoleTest {

    /** Keeps each line with its level. */
    private class Lines : Logger {
        /**
         * Lines are kept in call order, each prefixed with its level.
         */
        val lines = mutableListOf<String>()
        override fun verbose(message: Any?) { lines += "verbose $message" }
        override fun info(message: Any?) { lines += "info $message" }
        override fun debug(message: Any?) { lines += "debug $message" }
        override fun warn(message: Any?) { lines += "warn $message" }
        override fun error(message: Any?) { lines += "error $message" }
    }

    @Test
    fun consoleWritesItsArgumentsToTheLogger() {
        val logger = Lines()
        val runtime = ScriptRuntime()
        runBlocking {
            installConsole(runtime, LoggerSource { logger })
            ScriptCompiler(ScriptEngine(runtime)).compileScript("console.log('a', 1); console.warn('w')").execute(runtime)
        }
        // console.log lands at verbose, not info.
        assertEquals(listOf("verbose a 1", "warn w"), logger.lines)
    }
}
