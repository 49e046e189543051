/*
 * Each test compiles a script with ScriptCompiler over a ScriptEngine bound to a fresh
 * ScriptRuntime, executes it on that runtime, and checks either the value of the last statement or
 * the exception that escapes to the caller. The helper run builds the runtime and registers module
 * "m" before compiling, so every script can import from that module. The helper number unwraps a
 * NumberValue result into a Double. All work runs inside runBlocking, so each test waits until the
 * script finishes.
 */
package app.animation

import app.builtins.NumberValue
import app.builtins.ScriptObject
import app.builtins.StringValue
import app.builtins.ReferenceException
import app.builtins.SyntaxErrorException
import app.builtins.TypeErrorException
import app.flow3.ScriptRuntime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ScriptCompilerTest {

    private fun run(source: String): Any? = runBlocking {
        val runtime = ScriptRuntime()
        // Module "m" exports a = 5, which the import test reads back under an alias.
        runtime.modules["m"] = ScriptObject().apply { putValue(StringValue("a"), NumberValue(5.0)) }
        ScriptCompiler(ScriptEngine(runtime)).compileScript(source).execute(runtime)
    }

    /**
     * The cast throws if the last value is not a NumberValue, so every numeric assertion also
     * checks the result's type.
     */
    private fun number(source: String): Double = (run(source) as NumberValue).value.toDouble()

    @Test
    fun scriptGivesItsLastValue() {
        // The declarations produce no result; f(o.x.length) is f(3) with b defaulting to 2, which
        // gives 6.
        assertEquals(6.0, number("const f = (a, b = 2) => a * b; let o = {x: [1, 2, 3]}; f(o.x.length)"), 0.0)
    }

    @Test
    fun arithmeticFollowsPrecedence() {
        // Worked: 2 * 3 = 6, 2 ** 3 = 8, 8 / 4 = 2, and 1 + 6 - 2 = 5.
        assertEquals(5.0, number("1 + 2 * 3 - 2 ** 3 / 4"), 0.0)
        // Exponentiation groups to the right: 3 ** 2 = 9, then 2 ** 9 = 512. Grouping to the left
        // would give 64.
        assertEquals(512.0, number("2 ** 3 ** 2"), 0.0)
        assertEquals("12", run("'1' + 2").toString())
        // 7 % 3 - 2 is -1, which is truthy, so && yields its right operand, -1.
        assertEquals(-1.0, number("7 % 3 - (1 + 1) && -1"), 0.0)
    }

    @Test
    fun relationalOperatorsCompareStringsByTextNumbersByValueAndNaNNever() {
        // '10' < '9' compares text, so it is true. 10 <= '9' converts '9' to a number, so it is
        // false. Any comparison with NaN is false.
        assertEquals("true false false true false", run("('a' < 'b') + ' ' + (NaN < 1) + ' ' + (NaN >= 1) + ' ' + ('10' < '9') + ' ' + (10 <= '9')").toString())
    }

    @Test
    fun blocksScopeTheirLetsAndConstsStayConstant() {
        // The inner let shadows x, so the assignment to 3 never reaches the outer x, which stays
        // 1.
        assertEquals(1.0, number("let x = 1; { let x = 2; x = 3 } x"), 0.0)
        // A var inside a block redeclares the same binding, so y becomes 3.
        assertEquals(3.0, number("var y = 1; { var y = 3 } y"), 0.0)
        assertThrows(TypeErrorException::class.java) { run("const c = 1; c = 2") }
        assertThrows(SyntaxErrorException::class.java) { run("let d = 1; let d = 2") }
    }

    @Test
    fun functionsCloseOverTheirScopeWithDefaultAndRestParameters() {
        // Each call to c increments the shared n, so the third call returns 3.
        assertEquals(3.0, number("function counter() { let n = 0; return () => ++n } const c = counter(); c(); c(); c()"), 0.0)
        assertEquals(120.0, number("function fact(n) { return n <= 1 ? 1 : n * fact(n - 1) } fact(5)"), 0.0)
        // f(1) takes b = 2 and an empty rest, giving 3. f(1, 5, 7, 8) gives 1 + 5 + rest length 2
        // = 8. The sum is 11.
        assertEquals(11.0, number("function f(a, b = a * 2, ...rest) { return a + b + rest.length } f(1) + f(1, 5, 7, 8)"), 0.0)
        // The call receives 1, 2 and 3, so the loop totals 6.
        assertEquals(6.0, number("function sum(...xs) { let t = 0; for (const v of xs) t += v; return t } sum(...[1, 2], 3)"), 0.0)
    }

    @Test
    fun objectsAndArraysDestructureAndSpread() {
        // a = 1 and x = 2. The hole skips 3, y falls back to 7, and r keeps c = 4 and d = 5, so
        // the total is 1 + 2 + 7 + 4 + 5 = 19.
        assertEquals(19.0, number("const {a, b: [x, , y = 7], ...r} = {a: 1, b: [2, 3], c: 4, d: 5}; a + x + y + r.c + r.d"), 0.0)
        // The spread's p: 3 overrides p: 1, so the array is [3, 2, 2]. Then h = 3 and t = [2, 2],
        // so 3 + 2 + 2 + 2 = 9.
        assertEquals(9.0, number("const o = {p: 1, ...{q: 2, p: 3}}; const [h, ...t] = [...[o.p, o.q], 2]; h + t[0] + t[1] + t.length"), 0.0)
        // Dot, bracket and compound assignment all write the same object: 11 + 2 + 3 = 16.
        assertEquals(16.0, number("let o = {a: 1}; o.b = 2; o['c'] = 3; o.a += 10; o.a + o.b + o.c"), 0.0)
        // Both the dot call and the bracket call bind this to o, so each call gives 6.
        assertEquals(12.0, number("const o = {v: 2, m() { return this.v * 3 }}; o.m() + o['m']()"), 0.0)
        // On an array, in tests the index: index 1 exists in a two-element array and index 2 does
        // not.
        assertEquals("true,false,true", run("'' + [1 in [5, 6], 2 in [5, 6], 'x' in {x: 1}]").toString())
    }

    @Test
    fun loopsBreakAndContinueByLabel() {
        // Odd i values continue past the sum, leaving 0 + 2 + 4 + 6 + 8 = 20.
        assertEquals(20.0, number("let s = 0; for (let i = 0; i < 10; i++) { if (i % 2) continue; s += i } s"), 0.0)
        // For i = 0 and i = 1, j runs 0 and 1 before continue outer, giving 4 increments. At i = 2
        // the loop breaks out before counting.
        assertEquals(4.0, number("let n = 0; outer: for (let i = 0; i < 3; i++) { for (let j = 0; j < 3; j++) { if (j == 2) continue outer; if (i == 2) break outer; n++ } } n"), 0.0)
        assertEquals(5.0, number("let i = 0; do { i++ } while (i < 5); i"), 0.0)
        // The unlabelled break leaves the while loop once n reaches 3, before the condition would
        // stop it.
        assertEquals(3.0, number("let n = 0; loop: while (!(n > 5)) { n++; if (n > 2) break } n"), 0.0)
        assertEquals("xy", run("let k = ''; for (const key in {x: 1, y: 2}) k += key; k").toString())
    }

    @Test
    fun catchReceivesTheThrownValueAndTheEngineErrors() {
        // The catch receives 42, and finally runs after it without changing the 43.
        assertEquals(43.0, number("let f = 0; try { throw 42 } catch (e) { f = e + 1 } finally { f = f * 1 } f"), 0.0)
        // Member access on null and on undefined both surface as script errors named TypeError.
        // The second catch's expression is the script's last value.
        assertEquals("TypeError TypeError", run("let n = ''; try { null.x } catch (e) { n = e.name } try { undefined.x } catch (e) { n + ' ' + e.name }").toString())
        // typeof on an undeclared name yields "undefined" and raises no ReferenceError.
        assertEquals("undefined", run("typeof nothing").toString())
    }

    @Test
    fun errorsReachTheCaller() {
        assertThrows(ReferenceException::class.java) { run("missing + 1") }
        assertThrows(TypeErrorException::class.java) { run("let z = 1; z()") }
        assertThrows(SyntaxErrorException::class.java) { run("let = = 3") }
        assertThrows(SyntaxErrorException::class.java) { run("function (a, a) {}") }
        // Importing from a name not present in runtime.modules is rejected as a syntax error.
        assertThrows(SyntaxErrorException::class.java) { run("import { a } from 'none'") }
        assertThrows(SyntaxErrorException::class.java) { run("export const e = 1") }
    }

    /** Mended: a bound function got its bound arguments twice. */
    @Test
    fun boundFunctionTakesItsThisAndLeadingArgumentsOnce() {
        // this.k = 1 and the bound a = 2, then the call supplies b = 3 and c = 4, so the result is
        // 10.
        assertEquals(10.0, number("function f(a, b, c) { return this.k + a + b + c } const g = f.bind({ k: 1 }, 2); g(3, 4)"), 0.0)
    }

    @Test
    fun importBindsTheModulesExports() {
        // The alias b binds the module's a, 5, so the script yields 6.
        assertEquals(6.0, number("import { a as b } from 'm'; b + 1"), 0.0)
    }
}
