/*
 * Turns JavaScript source text into a flat token list in one pass. tokenize buffers the characters
 * and hands them to a private Scanner. The Scanner's scan loop skips whitespace and comments, then
 * picks a token kind from the first character (and, for `/`, from the previous token). It calls
 * the matching reader, which advances the shared pos and returns the token's cooked value.
 * Template substitutions are scanned by calling scan again on the same Scanner, so nested tokens
 * share its position and line-break flag.
 */
package lexer

import app.builtins.SyntaxErrorException
import java.math.BigInteger

/** Splits JavaScript source into [Token]s, always ending with one [TokenType.EOF] token. */
object Lexer {
    /**
     * Identifiers whose whole text is in this set become Keyword tokens. The check is exact and
     * case-sensitive, so `If` stays an identifier.
     */
    private val KEYWORDS = setOf(
        "var", "let", "const", "function", "return", "if", "else", "for", "while", "do", "break",
        "continue", "new", "delete", "typeof", "instanceof", "in", "of", "void", "throw", "try",
        "catch", "finally", "switch", "case", "default", "this", "null", "true", "false", "class",
        "extends", "super", "import", "export", "from", "as", "yield", "async", "await", "debugger",
        "with",
    )

    /** Keywords after which a `/` starts a regular expression rather than a division. */
    private val REGEX_AFTER = setOf(
        "return", "typeof", "instanceof", "in", "of", "new", "delete", "void", "throw", "case", "do", "else",
    )

    /**
     * Sorted longest first so punctuator takes the longest match at the cursor: `>>>=` is one
     * token, not `>` or `>>` followed by the rest.
     */
    private val PUNCTUATORS = listOf(
        "{", "}", "(", ")", "[", "]", ";", ",", "<", ">", "<=", ">=", "==", "!=", "===", "!==",
        "+", "-", "*", "/", "%", "**", "++", "--", "<<", ">>", ">>>", "&", "|", "^", "!", "~",
        "&&", "||", "??", "?", "?.", ":", "=", "+=", "-=", "*=", "/=", "%=", "**=", "<<=", ">>=",
        ">>>=", "&=", "|=", "^=", "&&=", "||=", "??=", "=>", ".", "...",
    ).sortedByDescending { it.length }

    /**
     * Tokenizes all of [chars]. With [strict], legacy octal numbers and escapes are SyntaxErrors.
     * @throws SyntaxErrorException on malformed input.
     */
    fun tokenize(chars: ListIterator<Char>, strict: Boolean): List<Token> {
        // The input is copied into one String because the scanner needs random access to peek
        // ahead and take substrings.
        val sb = StringBuilder()
        while (chars.hasNext()) sb.append(chars.next())
        val scanner = Scanner(sb.toString(), strict)
        val tokens = scanner.scan(inTemplate = false)
        // The EOF token sits at the end position. It records whether a line break followed the
        // last real token, which the scanner's newline flag still holds.
        tokens.add(Token(TokenType.EOF, "", null, scanner.newline, scanner.pos))
        return tokens
    }

    /**
     * Builds the exception without throwing it; callers write `throw error(...)`.
     */
    private fun error(message: String) = SyntaxErrorException(message, null)

    /**
     * These characters set the newline flag, end `//` comments and are rejected inside regex
     * literals.
     */
    private fun isLineTerminator(c: Char) = c == '\n' || c == '\r' || c == '\u2028' || c == '\u2029'

    /**
     * Character.isLetter accepts letters from every script, so `π` or `名` can start an identifier.
     */
    private fun isIdStart(c: Char) = c == '$' || c == '_' || Character.isLetter(c)

    /**
     * Later characters may also be digits, the zero-width joiner and non-joiner, combining marks,
     * or connector punctuation such as `‿`.
     */
    private fun isIdPart(c: Char) = isIdStart(c) || Character.isDigit(c) || c == '\u200C' || c == '\u200D' ||
        Character.getType(c).let {
            it == Character.NON_SPACING_MARK.toInt() || it == Character.COMBINING_SPACING_MARK.toInt() ||
                it == Character.CONNECTOR_PUNCTUATION.toInt()
        }

    /**
     * Every reader below starts at pos and leaves pos just past what it consumed, so the readers
     * must run one at a time in scan's order.
     */
    private class Scanner(val src: String, val strict: Boolean) {
        var pos = 0
        /**
         * Set by skipTrivia when it passes a line terminator and cleared after each token, so it
         * tells whether a break lies between the previous token and the next.
         */
        var newline = false

        /**
         * Returns NUL past the end instead of throwing, so look-ahead tests such as peek(1) in
         * '0'..'9' are simply false at end of input.
         */
        private fun peek(offset: Int = 0): Char = if (pos + offset < src.length) src[pos + offset] else '\u0000'

        private fun atEnd() = pos >= src.length

        /**
         * Scans tokens until end of input, or, when [inTemplate], until the `}` closing a
         * `${` substitution (consumed, not returned).
         */
        fun scan(inTemplate: Boolean): MutableList<Token> {
            val out = ArrayList<Token>()
            // Counts `{` minus `}` punctuators seen in this call. Inside `${ {a:1} }`, the
            // object's closing brace therefore does not end the substitution; only a `}` at depth
            // 0 does.
            var depth = 0
            while (true) {
                skipTrivia()
                if (atEnd()) {
                    // Reaching end of input inside a substitution means neither its `}` nor the
                    // closing backtick came.
                    if (inTemplate) throw error("Unterminated template literal")
                    return out
                }
                val c = src[pos]
                // Checked before dispatch, so the closing brace is consumed here and never becomes
                // a token in the substitution's list.
                if (inTemplate && c == '}' && depth == 0) {
                    pos++
                    return out
                }
                val start = pos
                // Captured before the readers run, because the flag belongs to the gap in front of
                // this token.
                val nl = newline
                val (type, value) = when {
                    // A dot followed by a digit, as in `.5`, is a number; a lone dot falls through
                    // to punctuator.
                    c in '0'..'9' || (c == '.' && peek(1) in '0'..'9') -> TokenType.Number to number()
                    c == '"' || c == '\'' -> TokenType.String to string(c)
                    c == '`' -> TokenType.Template to template()
                    isIdStart(c) -> identifier()
                    // A slash starts a regex only where an operand is expected; elsewhere it falls
                    // through to punctuator as `/` or `/=`.
                    c == '/' && regexAllowed(out.lastOrNull()) -> TokenType.Regex to regex()
                    else -> TokenType.Punctuator to punctuator()
                }
                // text is the raw source slice with quotes, escapes and prefixes included. For
                // example, `0x1F` keeps that text while its value is 31.0.
                val text = src.substring(start, pos)
                if (type == TokenType.Punctuator) {
                    // Only punctuator braces change depth; braces inside strings, templates or
                    // regexes were already consumed by their own readers.
                    if (text == "{") depth++ else if (text == "}") depth--
                }
                out.add(Token(type, text, value, nl, start))
                newline = false
            }
        }

        private fun skipTrivia() {
            while (!atEnd()) {
                val c = src[pos]
                when {
                    // The terminator is consumed here, so a `//` comment below stops just before
                    // it and the next pass sets the flag.
                    isLineTerminator(c) -> { newline = true; pos++ }
                    c == ' ' || c == '\t' || c == '\u000B' || c == '\u000C' || c == '\u00A0' || c == '\uFEFF' ||
                        Character.getType(c) == Character.SPACE_SEPARATOR.toInt() -> pos++
                    c == '/' && peek(1) == '/' -> while (!atEnd() && !isLineTerminator(src[pos])) pos++
                    c == '/' && peek(1) == '*' -> {
                        val end = src.indexOf("*/", pos + 2)
                        if (end < 0) throw error("Invalid or unexpected token")
                        // A block comment that spans lines counts as a line break before the next
                        // token.
                        if ((pos + 2 until end).any { isLineTerminator(src[it]) }) newline = true
                        pos = end + 2
                    }
                    else -> return
                }
            }
        }

        /**
         * A slash begins an operand at the start of input, after any punctuator other than a
         * closing bracket, and after the listed keywords. After identifiers, literals and other
         * keywords such as `this`, it is division, so `a / b / c` is two divisions.
         */
        private fun regexAllowed(prev: Token?) = when (prev?.type) {
            null -> true
            TokenType.Punctuator -> prev.text != ")" && prev.text != "]" && prev.text != "}"
            TokenType.Keyword -> prev.text in REGEX_AFTER
            else -> false
        }

        private fun identifier(): Pair<TokenType, Any?> {
            val start = pos
            while (!atEnd() && isIdPart(src[pos])) pos++
            val name = src.substring(start, pos)
            // The name is used only for the keyword check; Identifier and Keyword tokens carry a
            // null value and keep their name in text.
            return (if (name in KEYWORDS) TokenType.Keyword else TokenType.Identifier) to null
        }

        private fun punctuator(): Any? {
            // A `?.` followed by a digit is left as `?`, so `a?.5:b` lexes as a conditional with
            // the number `.5`; peek(2) is the character after the dot. No match throws.
            val p = PUNCTUATORS.firstOrNull { src.startsWith(it, pos) && !(it == "?." && peek(2) in '0'..'9') }
                ?: throw error("Invalid or unexpected token")
            pos += p.length
            return null
        }

        /** Reads digits of [radix] with `_` separators allowed only between digits. */
        private fun digits(radix: Int): String {
            val sb = StringBuilder()
            while (!atEnd()) {
                val c = src[pos]
                if (c == '_') {
                    // An underscore needs a digit before it in this run and a digit of the same
                    // radix after it. So `1_000` reads as `1000`, while `1__0`, `1_` and `0x_1`
                    // throw.
                    if (sb.isEmpty() || Character.digit(peek(1), radix) < 0) {
                        throw error("Numeric separators are not allowed here")
                    }
                } else if (Character.digit(c, radix) >= 0 && c.code < 128) {
                    sb.append(c)
                } else {
                    break
                }
                pos++
            }
            return sb.toString()
        }

        private fun number(): Double {
            val c0 = src[pos]
            // Only a leading 0 followed by x, o or b, in either case, picks radix 16, 8 or 2; any
            // other start uses 10.
            val radix = when (if (c0 == '0') peek(1) else ' ') {
                'x', 'X' -> 16
                'o', 'O' -> 8
                'b', 'B' -> 2
                else -> 10
            }
            val result: Double
            if (radix != 10) {
                // Skips the two-character prefix; an empty digit run after it, as in a bare `0x`,
                // throws below.
                pos += 2
                val d = digits(radix)
                if (d.isEmpty()) throw error("Invalid or unexpected token")
                // BigInteger keeps every digit until the single conversion, so long literals such
                // as `0xFFFFFFFFFFFFFFFFF` do not overflow a Long; the Double then rounds.
                result = BigInteger(d, radix).toDouble()
            } else if (c0 == '0' && peek(1) in '0'..'9') {
                // A 0 followed by another digit is a legacy literal, such as `017` or `09`.
                if (strict) throw error("Octal literals are not allowed in strict mode.")
                pos++
                val d = digits(10)
                // If every digit is 0-7 the literal is octal, so `017` gives 15.0; otherwise it is
                // decimal, so `019` gives 19.0.
                result = if (d.all { it in '0'..'7' }) BigInteger(d, 8).toDouble() else ("0$d").toDouble()
            } else {
                val sb = StringBuilder(digits(10))
                // Both `1.` and `.5` parse, because the part before or after the dot may be empty.
                // An underscore right after the dot appends nothing and is then caught by the
                // trailing check.
                if (peek() == '.') {
                    pos++
                    sb.append('.').append(if (peek() == '_') "" else digits(10))
                }
                if (peek() == 'e' || peek() == 'E') {
                    pos++
                    sb.append('e')
                    if (peek() == '+' || peek() == '-') sb.append(src[pos++])
                    val exp = if (peek() == '_') "" else digits(10)
                    // An exponent needs digits, so `1e` and `1e+` throw, while `2e-3` builds the
                    // string `2e-3`.
                    if (exp.isEmpty()) throw error("Invalid or unexpected token")
                    sb.append(exp)
                }
                result = sb.toString().toDouble()
            }
            // A number may not run straight into a name or a digit: `3in`, `10n` and `0x1g` all
            // throw. `1..toString` passes because a dot is neither.
            if (!atEnd() && (isIdStart(src[pos]) || src[pos] in '0'..'9')) throw error("Invalid or unexpected token")
            return result
        }

        /**
         * Only ASCII hex digits count; full-width or other-script digits give -1.
         */
        private fun hexValue(c: Char) = if (c.code < 128) Character.digit(c, 16) else -1

        private fun hex(count: Int): Int {
            var code = 0
            repeat(count) {
                val d = hexValue(peek())
                // At end of input peek gives NUL, whose value is -1, so a short escape such as
                // `\x4` at the end also throws.
                if (d < 0 || atEnd()) throw error("Invalid hexadecimal escape sequence")
                code = code * 16 + d
                pos++
            }
            return code
        }

        /** Appends the escape after a consumed backslash to [sb]; templates forbid legacy octal. */
        private fun escape(sb: StringBuilder, template: Boolean) {
            if (atEnd()) throw error("Invalid or unexpected token")
            val c = src[pos++]
            when (c) {
                'n' -> sb.append('\n')
                't' -> sb.append('\t')
                'r' -> sb.append('\r')
                'b' -> sb.append('\b')
                'f' -> sb.append('\u000C')
                'v' -> sb.append('\u000B')
                'x' -> sb.append(hex(2).toChar())
                'u' -> if (peek() == '{') {
                    pos++
                    var code = 0
                    var n = 0
                    while (peek() != '}') {
                        val d = hexValue(peek())
                        if (d < 0 || atEnd()) throw error("Invalid Unicode escape sequence")
                        code = code * 16 + d
                        if (code > 0x10FFFF) throw error("Undefined Unicode code-point")
                        pos++
                        n++
                    }
                    if (n == 0) throw error("Invalid Unicode escape sequence")
                    pos++
                    sb.appendCodePoint(code)
                } else {
                    sb.append(hex(4).toChar())
                }
                '\r' -> if (peek() == '\n') pos++
                '\n', '\u2028', '\u2029' -> {}
                in '0'..'9' -> {
                    // `\0` not followed by a digit is NUL in every mode; `\0` followed by a digit
                    // takes the legacy path below.
                    if (c == '0' && peek() !in '0'..'9') {
                        sb.append('\u0000')
                    } else if (template) {
                        throw error("Octal escape sequences are not allowed in template strings")
                    } else if (strict) {
                        throw error("Octal escape sequences are not allowed in strict mode.")
                    } else if (c >= '8') {
                        sb.append(c)
                    } else {
                        var code = c - '0'
                        // A first digit 0-3 may take two more octal digits and 4-7 only one,
                        // keeping the value within 0o377. So `\101` is 'A' (65), while `\777`
                        // reads `\77` (63) and leaves the last 7 as plain text.
                        val max = if (c <= '3') 2 else 1
                        var n = 0
                        while (n < max && peek() in '0'..'7') { code = code * 8 + (src[pos++] - '0'); n++ }
                        sb.append(code.toChar())
                    }
                }
                else -> sb.append(c)
            }
        }

        private fun string(quote: Char): String {
            pos++
            val sb = StringBuilder()
            while (true) {
                // Reaching the end before the closing quote throws.
                if (atEnd()) throw error("Invalid or unexpected token")
                val c = src[pos++]
                when {
                    c == quote -> return sb.toString()
                    c == '\\' -> escape(sb, template = false)
                    // A raw CR or LF inside the literal throws. U+2028 and U+2029 are kept as
                    // text, and an escaped line break is a continuation that adds nothing.
                    c == '\n' || c == '\r' -> throw error("Invalid or unexpected token")
                    else -> sb.append(c)
                }
            }
        }

        private fun template(): List<Any> {
            pos++
            val parts = ArrayList<Any>()
            val sb = StringBuilder()
            while (true) {
                if (atEnd()) throw error("Unterminated template literal")
                val c = src[pos++]
                when {
                    // The parts always start and end with a string, so `a${x}b` gives ["a", [x],
                    // "b"] and `${x}` gives ["", [x], ""].
                    c == '`' -> { parts.add(sb.toString()); return parts }
                    c == '\\' -> escape(sb, template = true)
                    c == '$' && peek() == '{' -> {
                        pos++
                        parts.add(sb.toString())
                        sb.setLength(0)
                        // Re-enters scan on the same Scanner, which reads the substitution's
                        // tokens and consumes its closing brace. The substitution's list starts
                        // empty, so a leading `/` there is read as a regex.
                        parts.add(scan(inTemplate = true).toList())
                    }
                    // A raw CR or CRLF in the template becomes one LF in the cooked text.
                    c == '\r' -> { if (peek() == '\n') pos++; sb.append('\n') }
                    else -> sb.append(c)
                }
            }
        }

        private fun regex(): Any? {
            pos++
            var inClass = false
            while (true) {
                // A line break or end of input before the closing slash throws.
                if (atEnd() || isLineTerminator(src[pos])) throw error("Invalid regular expression: missing /")
                val c = src[pos++]
                when {
                    // An escaped character is skipped whatever it is, so `\/` does not close the
                    // literal.
                    c == '\\' -> {
                        if (atEnd() || isLineTerminator(src[pos])) throw error("Invalid regular expression: missing /")
                        pos++
                    }
                    // Inside a class `[...]` a slash does not end the literal, so `/[/]/` is one
                    // regex.
                    c == '[' -> inClass = true
                    c == ']' -> inClass = false
                    c == '/' && !inClass -> break
                }
            }
            // Flags are any identifier characters after the closing slash and are not checked. The
            // value stays null, and the token's text holds the whole literal.
            while (!atEnd() && isIdPart(src[pos])) pos++
            return null
        }
    }
}
