// Declared so that AppHelpers.kt compiles; the engine issue gives it its behaviour.
package app.builtins

/** A JS RegExp object: the pattern text [source] and its [flags]. */
class ParsedPath(@JvmField val source: String, @JvmField val flags: Set<ParseFlag>) : Value {

    /** [source] compiled with the i, m and s flags; the other flags change how it is used. */
    val regex: Regex = Regex(source, buildSet {
        if (ParseFlag.IgnoreCase in flags) add(RegexOption.IGNORE_CASE)
        if (ParseFlag.Multiline in flags) add(RegexOption.MULTILINE)
        if (ParseFlag.DotAll in flags) add(RegexOption.DOT_MATCHES_ALL)
    })
}
