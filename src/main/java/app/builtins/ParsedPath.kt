/*
 * Implements JS RegExp values on kotlin.text.Regex and installs their constructor, test, and
 * String.prototype.match. A ParsedPath compiles its pattern once. It answers four property names
 * through indexed FilterFlagOperation getters and the rest through the ordinary lookup, and it
 * reads its prototype from the realm's RegExp constructor on each request.
 */
package app.builtins

import app.flow3.AppHelpers
import app.flow3.EvalContext

/**
 * A JS RegExp object: the pattern text [source] and its [flags]. Its flag getters are
 * [FilterFlagOperation]'s; `lastIndex` is an ordinary property.
 */
class ParsedPath(@JvmField val source: String, @JvmField val flags: Set<ParseFlag>) : ScriptObject("RegExp") {

    /** [source] compiled with the i, m and s flags; the other flags change how it is used. */
    val regex: Regex = Regex(source, buildSet {
        // An invalid pattern makes the Regex constructor throw, so a bad source fails when the
        // ParsedPath is built, not at the first match.
        if (ParseFlag.IgnoreCase in flags) add(RegexOption.IGNORE_CASE)
        if (ParseFlag.Multiline in flags) add(RegexOption.MULTILINE)
        if (ParseFlag.DotAll in flags) add(RegexOption.DOT_MATCHES_ALL)
    })

    override suspend fun load(name: Value?, runtime: EvalContext): Any? {
        // A non-string key gives indexOf(null), which is -1, so it takes the ordinary lookup. For
        // example, "ignoreCase" gives getter 2, while "multiline" falls through.
        val flag = FLAG_GETTERS.indexOf((name as? StringValue)?.value)
        if (flag < 0) return super.load(name, runtime)
        @Suppress("UNCHECKED_CAST")
        return (FilterFlagOperation(this, null, flag) as suspend (EvalContext) -> Any?)(runtime)
    }

    override suspend fun getFromPrototype(runtime: EvalContext): Any? =
        RealmLookup.realm(runtime).RegExp.load(Names.PROTOTYPE, runtime)

    /**
     * Flags print in the set's iteration order; source a+b with only Global gives /a+b/g.
     */
    override fun toString(): String = "/$source/" + flags.joinToString("") { it.code.toString() }

    /**
     * The positions in FLAG_GETTERS are the indexes FilterFlagOperation receives, so reordering or
     * inserting a name changes which getter answers.
     */
    private companion object {
        /** FilterFlagOperation's getters by index. */
        val FLAG_GETTERS = listOf("global", "hasIndices", "ignoreCase", "source")
    }
}

/** The `RegExp` constructor and the methods of its prototype, and `match` on [stringProto]. */
fun createRegExpConstructor(proto: ScriptObject, stringProto: ScriptObject): FunctionDescriptor {
    val source = AppHelpers.createParameter("source")
    val flags = AppHelpers.createParameter("flags")
    // An undefined flags argument is read as the empty string, so new RegExp("a") has no flags.
    val constructor = AppHelpers.createFunction("RegExp", { ctx, params ->
        val text = params[1].resolveName(ctx)
        ParsedPath(ctx.toText(params[0].resolveName(ctx)), AppHelpers.parseFlags(if (text == Undefined) "" else ctx.toText(text)))
    }, source, flags)
    constructor.defineOwnProperty(Names.PROTOTYPE, proto, false)
    val string = AppHelpers.createParameter("string")
    proto.defineOwnProperty(StringValue("test"), AppHelpers.createFunction("test", { ctx, params ->
        BooleanValue(AppHelpers.isMatchFound(ctx.thisValue() as ParsedPath, ctx.toText(params[0].resolveName(ctx)), ctx))
    }, string), false)
    val regexp = AppHelpers.createParameter("regexp")
    // match sits on the String prototype: the text comes from this and the RegExp from the
    // argument, the reverse of test, and that argument must be a ParsedPath.
    stringProto.defineOwnProperty(StringValue("match"), AppHelpers.createFunction("match", { ctx, params ->
        AppHelpers.findMatches(params[0].resolveName(ctx) as ParsedPath, ctx.toText(ctx.thisValue()), ctx) as Value?
    }, regexp), false)
    return constructor
}
