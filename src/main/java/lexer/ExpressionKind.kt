/*
 * Tags a parsed piece of source; Block is the only kind.
 */
package lexer

/** What a parsed piece of source is: [Block], a `{ … }` block statement. */
enum class ExpressionKind {
    Block,
}
