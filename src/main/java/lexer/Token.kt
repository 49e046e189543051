/*
 * Holds the lexer's output: each token pairs its kind and exact source text with a decoded value,
 * a line-break flag and its start index. toString gives the source text back.
 */
package lexer

/** Kinds of JavaScript tokens produced by [Lexer]. */
enum class TokenType { Number, String, Template, Regex, Identifier, Keyword, Punctuator, EOF }

/**
 * One token; [newlineBefore] is true when a line terminator precedes it (for ASI / `return`\n).
 *
 * [value] is a Double for numbers, the cooked String for strings, for templates a `List<Any>`
 * alternating cooked String parts and `List<Token>` substitutions, and null otherwise.
 * [position] is the index of the token's first char in the source.
 */
class Token(
    val type: TokenType,
    val text: String,
    val value: Any?,
    val newlineBefore: Boolean,
    val position: Int,
) {
    override fun toString() = text
}
