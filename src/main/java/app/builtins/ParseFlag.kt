/*
 * Lists the seven JS RegExp flags, each with the letter ParsedPath prints after its pattern.
 */
package app.builtins

/** A JS regular expression flag and the letter that writes it. */
enum class ParseFlag(val code: Char) {
    HasIndices('d'),
    Global('g'),
    IgnoreCase('i'),
    Multiline('m'),
    DotAll('s'),
    Unicode('u'),
    Sticky('y'),
}
