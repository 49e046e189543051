/*
 * Each test runs a script that settles a promise and assigns its outcome to the global x from a
 * then handler. The helper then reads x by name once execute has returned. The assertions rely on
 * the then handlers having run by the time execute returns.
 */
package app.builtins

import app.animation.ScriptCompiler
import app.animation.ScriptEngine
import app.flow3.ScriptRuntime
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The global Promise: new Promise(executor), then, Promise.all. On Robolectric: a rejected promise's
 * await recovers its stack trace through kotlinx-coroutines' service loader, which reads android.os.Build.
 */
@RunWith(RobolectricTestRunner::class)
class PromiseTest {

    private fun run(src: String, name: String): String = runBlocking {
        val rt = ScriptRuntime()
        ScriptCompiler(ScriptEngine(rt)).compileScript(src).execute(rt)
        // The variable is looked up by name as a StringValue and converted to text by the same
        // runtime.
        rt.toText(rt.getVariable(StringValue(name)))
    }

    @Test
    fun thenAndAllSeeTheResolvedValues() {
        assertEquals("5", run("var x = 0; new Promise(function(resolve) { resolve(5); }).then(function(v) { x = v; });", "x"))
        // The rejection reaches then's second handler, and the test expects e.message to hold the
        // text passed to reject.
        assertEquals("oops", run("var x = 0; new Promise(function(resolve, reject) { reject('oops'); }).then(function(v) { x = v; }, function(e) { x = e.message; });", "x"))
        // Promise.all resolves to the values in input order, so a[0] + a[1] = 1 + 2.
        assertEquals("3", run("var x = 0; Promise.all([new Promise(function(r) { r(1); }), new Promise(function(r) { r(2); })]).then(function(a) { x = a[0] + a[1]; });", "x"))
    }
}
