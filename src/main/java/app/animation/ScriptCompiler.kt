package app.animation

import lexer.ExpressionKind
import lexer.Lexer
import parser.BlockParser
import app.flow3.BodyFactory

/**
 * Compiles script source into an executable [BodyFactory].
 *
 * @param mEngine The engine the compiled scripts run on.
 */
class ScriptCompiler(val mEngine: ScriptEngine) {

    /**
     * Wraps the script in `{ ... }`, tokenizes it and parses it as a block.
     */
    fun compileScript(script: String): BodyFactory {
        // Braces make the whole source parse as one block; the newlines keep the script's first
        // and last lines apart from them.
        val decorated = "{\n${script}\n}"
        val tokens = Lexer.tokenize(decorated.toList().listIterator(), false)
        val block = BlockParser.parse(tokens.toList().listIterator(), ExpressionKind.Block, true, emptyList())
        // Kind 0 makes execute run the body as a script block.
        return TypedHolder(ScriptBody(mEngine, block), 0)
    }
}
