/*
 * runScript wraps a source in braces, tokenizes it, parses it as one block and runs that block
 * through script.Blocks.runBlock on a new ScriptRuntime. It then turns the block's last value into
 * text with runtime.toText. BuiltinsTest uses this path to check number and string formatting,
 * Math, RegExp, object key order, array search, Map, conversions and JSON, all as the text a
 * script would print. DateTest reuses runScript under a chosen time zone.
 */
package app.builtins

import app.flow3.ScriptRuntime
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking

/** The text of [src]'s last value, run as a block in a new runtime. */
internal fun runScript(src: String): String {
    val runtime = ScriptRuntime()
    // The braces let several statements parse as one block. The newlines keep a trailing line
    // comment in src from swallowing the closing brace.
    val tokens = lexer.Lexer.tokenize("{\n$src\n}".toList().listIterator(), false)
    val block = parser.BlockParser.parse(tokens.listIterator(), lexer.ExpressionKind.Block, true, emptyList())
    // runBlock receives the runtime, and its lambda executes the parsed block with the runtime
    // passed in as it. The block's result becomes the value converted to text below.
    val result = runBlocking { script.Blocks.runBlock(runtime, null, false, true, false) { block.execute(it) } }
    return runBlocking { runtime.toText(result) }
}

/** The realm's builtins, reached from scripts. */
class BuiltinsTest {

    private fun run(src: String): String = runScript(src)

    @Test
    fun numberAndStringFormatting() {
        // The double closest to 1.005 lies just below it, so two-digit rounding gives 1.00.
        assertEquals("1.00", run("(1.005).toFixed(2)"))
        // With no digits argument the value rounds to a whole number, and the half goes up to 3.
        assertEquals("3", run("(2.5).toFixed()"))
        assertEquals("1.50", run("(1.5).toFixed(2)"))
        assertEquals("ff", run("(255).toString(16)"))
        assertEquals("005", run("'5'.padStart(3, '0')"))
        assertEquals("ab   |", run("'ab'.padEnd(5) + '|'"))
        // substring swaps its bounds when start is greater than end, so (3, 1) reads indices 1 to
        // 3, "bc".
        assertEquals("bc a-b-c", run("'abcd'.substring(3, 1) + ' ' + 'a b c'.replaceAll(' ', '-')"))
        // Without the g flag only the first digit is replaced, with the callback's result.
        assertEquals("xAy", run("'x1y'.replace(/\\d/, (m) => 'A')"))
        assertEquals("1.23", run("(1.2345).toPrecision(3)"))
    }

    /** The number primitive holds a Double: toString(radix) still takes the radix. */
    @Test
    fun toStringRadixOfAWholeDouble() {
        // The sign stays ahead of the digits: 10 is 1010 in base 2.
        assertEquals("-1010", run("(-10).toString(2)"))
        // A fractional value prints without trailing zeros.
        assertEquals("0.5", run("(0.5).toString()"))
    }

    /** Mended: toFixed() rounded a negative half toward zero. */
    @Test
    fun toFixedRoundsNegativeHalvesAwayFromZero() {
        assertEquals("-3", run("(-2.5).toFixed()"))
    }

    @Test
    fun math() {
        assertEquals("3", run("Math.max(1, 3, 2)"))
        // With no arguments, max starts from -Infinity.
        assertEquals("-Infinity", run("Math.max()"))
        assertEquals("3.141592653589793", run("Math.PI"))
        assertEquals("5", run("Math.hypot(3, 4)"))
        assertEquals("8", run("Math.pow(2, 3)"))
        // Math.round sends halves toward positive infinity, so -2.5 gives -2, unlike toFixed,
        // which gives -3.
        assertEquals("-2", run("Math.round(-2.5)"))
        assertEquals("2", run("Math.abs(-2)"))
        assertEquals("0.7853981633974483", run("Math.atan2(1, 1)"))
        // A missing argument converts to NaN.
        assertEquals("NaN", run("Math.floor()"))
        // 0xffffffff taken as a 32-bit signed integer is -1, and -1 * 5 = -5.
        assertEquals("-5", run("Math.imul(0xffffffff, 5)"))
    }

    /** Mended: a global pattern whose lastIndex is past a shorter string threw instead of failing. */
    @Test
    fun globalRegExpPastTheEndFailsAndRestarts() {
        // The first test matches at index 3 and sets lastIndex to 4. That is past the end of 'a',
        // so the second test fails and resets lastIndex to 0.
        assertEquals("true false 0", run("const r = /a/g; r.test('xxxa') + ' ' + r.test('a') + ' ' + r.lastIndex"))
    }

    /** Mended: key 0 was listed after the named keys; two symbols with one description were one key. */
    @Test
    fun objectKeysOrderAndSymbolKeys() {
        // Integer-like keys come first in ascending order, then string keys in insertion order: 0,
        // 1, b, a.
        assertEquals("01ba", run("var s = ''; for (var k in {b: 1, 1: 2, a: 3, 0: 4}) s += k; s"))
        // Two symbols with the same description are distinct keys, so writing o[b] leaves o[a] at
        // 1.
        assertEquals("1 false", run("const a = Symbol('k'), b = Symbol('k'); const o = {}; o[a] = 1; o[b] = 2; o[a] + ' ' + (a === b)"))
    }

    @Test
    fun arrayIteration() {
        assertEquals("2", run("[1, 2, 1].findLastIndex(x => x === 1)"))
        // An empty array has no match, so the result is -1.
        assertEquals("-1", run("[].findLastIndex(x => true)"))
    }

    /** Mended: none and notEvery answer the opposite of some and every. */
    @Test
    fun someAndEveryAreNotInverted() {
        assertEquals("true", run("[1, 2, 3].some(x => x > 2)"))
        assertEquals("false", run("[1, 2, 3].some(x => x > 3)"))
        assertEquals("true", run("[1, 2, 3].every(x => x > 0)"))
        assertEquals("false", run("[1, 2, 3].every(x => x > 1)"))
    }

    @Test
    fun regExpFlagsTestAndMatch() {
        // The d flag is absent, so hasIndices is false. source gives the pattern without slashes
        // or flags.
        assertEquals("true true false ab+c", run("const r = /ab+c/gi; r.global + ' ' + r.ignoreCase + ' ' + r.hasIndices + ' ' + r.source"))
        assertEquals("true false", run("const r = new RegExp('ab+c', 'i'); r.test('xABBCx') + ' ' + r.test('ac')"))
        // A global match returns every match, which joins as "1,2". A non-global match carries
        // input, the whole searched string.
        assertEquals("1,2 a1b2", run("const m = 'a1b2'.match(/\\d/g); const o = 'a1b2'.match(/b/); m + ' ' + o.input"))
    }

    @Test
    fun mapIsAnObjectValueWithASize() {
        assertEquals("0 object", run("const m = new Map(); m.size + ' ' + typeof m"))
    }

    @Test
    fun primitiveFunctionsConvertAndValueOfGivesThePrimitive() {
        // Number('42') + 1 = 43. String(12) and Boolean('') concatenate as "12false". Number()
        // with no argument is 0.
        assertEquals("43 12false 0 5", run("(Number('42') + 1) + ' ' + String(12) + Boolean('') + ' ' + Number() + ' ' + (5).valueOf()"))
    }

    @Test
    fun jsonParseAndStringify() {
        assertEquals("{\"a\":[1,\"x\",true,null]} x", run("const o = JSON.parse('{\"a\": [1, \"x\", true, null]}'); JSON.stringify(o) + ' ' + o.a[1]"))
        // A malformed JSON text surfaces to the script as an error named SyntaxError.
        assertEquals("SyntaxError", run("try { JSON.parse('{') } catch (e) { e.name }"))
    }
}
