/*
 * Turns lexer tokens into a tree of evaluable script nodes with a recursive-descent parser for a
 * JavaScript-like grammar. BlockParser.parse copies the tokens into a Parser, whose only state is
 * a cursor index moved by peek, next, eat and expect. Statement parsing calls into expression
 * parsing. Expression parsing descends from comma sequences through assignment, the conditional
 * operator, precedence-climbing binary operators, unary operators and member/call chains, down to
 * primary expressions. Every syntax error is thrown as SyntaxErrorException with a message naming
 * the token at the cursor.
 */
package parser

import app.builtins.BooleanValue
import app.builtins.PatternFunctionParam
import app.builtins.FunctionDescriptor
import app.builtins.NumberValue
import app.builtins.FunctionParam
import app.builtins.StringValue
import app.builtins.SyntaxErrorException
import app.builtins.Undefined
import app.flow3.AppHelpers
import app.flow3.BlockExpr
import app.flow3.EvalScope
import app.flow3.Expr
import app.flow4.ArrayPattern
import app.flow4.DefaultedDestructor
import app.flow4.ElementSelector
import app.flow4.RestElement
import app.flow4.AssignmentExpression
import app.animation.CoroutineBlock
import app.flow4.BinaryExpression
import app.flow4.BlockStatement
import app.flow4.DestructuringDeclaration
import app.flow4.ConditionalExpression
import app.flow4.Const
import app.flow4.Destructor
import app.flow4.ExportDeclaration
import app.flow4.ForEachStatement
import app.flow4.Import
import app.flow4.ModuleLookup
import app.flow4.FunctionDeclaration
import app.flow4.FunctionExpression
import app.flow4.IfStatement
import app.flow4.IndexAccess
import app.flow4.IndexAssignment
import app.flow4.JumpStatement
import app.flow4.LabeledStatement
import app.flow4.ListLiteral
import app.flow4.LogicalExpression
import app.flow4.LoopStatement
import app.flow4.MethodCallExpression
import app.flow4.LabeledBlock
import app.flow4.ConditionEvaluator
import app.flow4.AwaitBlock
import app.flow4.NamePattern
import app.flow4.NamedRef
import app.flow4.NewExpression
import app.flow4.ObjectPattern
import app.flow4.CallExpression
import app.flow4.ObjectExpression
import app.flow4.PatternTarget
import app.flow4.ReturnStatement
import app.flow4.SequenceEvaluator
import app.flow4.SpreadElement
import app.flow4.TemplateExpression
import app.flow4.ThisExpression
import app.flow4.ThrowStatement
import app.flow4.TryStatement
import app.flow4.UnaryExpression
import app.flow4.UpdateExpression
import app.flow4.ValueWrapper
import app.flow4.binaryOperation
import lexer.ExpressionKind
import lexer.Token
import lexer.TokenType

/** Parses tokens into script nodes. */
object BlockParser {

    /**
     * Parses one statement of [kind] from [tokens]: for [ExpressionKind.Block], a `{ … }` block, in a
     * scope of its own when [scoped]; [labels] are the labels that the block's statement carries.
     */
    fun parse(tokens: ListIterator<Token>, kind: ExpressionKind, scoped: Boolean, labels: List<String>): Expr {
        // Drains the iterator, so the caller's iterator sits at its end afterwards. The list must
        // end with an EOF token, because the parser's reads stop at its last element.
        val parser = Parser(buildList { while (tokens.hasNext()) add(tokens.next()) })
        val block = parser.block(scoped)
        // Anything after the closing brace except the end is rejected, so the tokens must hold
        // exactly one block.
        if (parser.peek().type != TokenType.EOF) parser.unexpected()
        // Only a non-empty label list adds a wrapper node.
        return if (labels.isEmpty()) block else LabeledStatement(labels, block)
    }
}

/**
 * A larger number binds tighter: a + b * c groups as a + (b * c) because * (11) outranks + (10),
 * and ?? binds loosest of all.
 */
private val PRECEDENCE = mapOf(
    "??" to 1, "||" to 2, "&&" to 3, "|" to 4, "^" to 5, "&" to 6,
    "==" to 7, "!=" to 7, "===" to 7, "!==" to 7,
    "<" to 8, ">" to 8, "<=" to 8, ">=" to 8, "instanceof" to 8, "in" to 8,
    "<<" to 9, ">>" to 9, ">>>" to 9, "+" to 10, "-" to 10, "*" to 11, "/" to 11, "%" to 11, "**" to 12,
)

/**
 * For a compound operator, the binary operator it applies is its text without the final =; for
 * example, >>>= gives >>>.
 */
private val ASSIGNMENTS = setOf("=", "+=", "-=", "*=", "/=", "%=", "**=", "<<=", ">>=", ">>>=", "&=", "|=", "^=", "&&=", "||=", "??=")

/** Keywords that may also be names. */
private val CONTEXTUAL = setOf("of", "from", "as", "let", "async", "await", "yield")

/**
 * A single-use parser over a fixed token list; every method reads or moves index, which always
 * points at the next unread token.
 */
private class Parser(val tokens: List<Token>) {
    var index = 0

    // A read past the end stops at the last token, so once the cursor reaches EOF, further peeks
    // keep returning EOF instead of failing.
    fun peek(offset: Int = 0): Token = tokens[minOf(index + offset, tokens.size - 1)]

    // Never moves index past the last token, so repeated next() calls at the end keep returning
    // EOF.
    fun next(): Token = peek().also { if (index < tokens.size - 1) index++ }

    // String and template tokens never match, even when their text equals the punctuation or
    // keyword being looked for.
    fun at(text: String): Boolean = peek().let { it.text == text && it.type != TokenType.String && it.type != TokenType.Template }

    fun eat(text: String): Boolean = at(text).also { if (it) next() }

    // Returns the consumed token, or throws.
    fun expect(text: String): Token = if (at(text)) next() else unexpected()

    // Returns Nothing, so it can stand wherever a value is expected. The message names the token
    // at the cursor, which is why callers that have already consumed the bad token step index back
    // first.
    fun unexpected(): Nothing = peek().let {
        throw SyntaxErrorException(if (it.type == TokenType.EOF) "Unexpected end of input" else "Unexpected token '${it.text}'", null)
    }

    // Takes a token so that lookahead such as isName(peek(1)) can test tokens beyond the cursor.
    fun isName(token: Token = peek()) = token.type == TokenType.Identifier || token.type == TokenType.Keyword && token.text in CONTEXTUAL

    fun name(): String = if (isName()) next().text else unexpected()

    /** Ends a statement: a `;`, or a line break, `}` or the end before the next token. */
    fun semicolon() {
        // a = 1 followed by b = 2 on the next line gives two statements, because b has
        // newlineBefore; the same text on one line throws.
        if (!eat(";") && !at("}") && peek().type != TokenType.EOF && !peek().newlineBefore) unexpected()
    }

    // The scoped flag goes into the BlockStatement; function bodies pass false.
    fun block(scoped: Boolean = true): BlockStatement {
        expect("{")
        val statements = mutableListOf<Expr>()
        // Ends only at the matching close brace. In an unterminated block the loop reaches EOF,
        // and statement() then throws.
        while (!eat("}")) statements += statement()
        return BlockStatement(statements, scoped)
    }

    fun statement(labels: List<String> = emptyList()): Expr {
        val token = peek()
        // A name followed by : is a label, except let.
        if (isName() && peek(1).text == ":" && token.text != "let") {
            next(); next()
            val labelled = labels + token.text
            // Loops receive the labels collected so far; any other statement is wrapped in a
            // LabeledStatement and parsed with no labels. For a: b: while (x) …, the labels arrive
            // as [a, b].
            return if (at("for") || at("while") || at("do")) statement(labelled) else LabeledStatement(labelled, statement())
        }
        // An empty statement (;) becomes Const(Undefined). let starts a declaration only when a
        // name, [ or { follows; otherwise, like any keyword or punctuator without a case, it falls
        // through to the expression statement below.
        if (token.type == TokenType.Keyword || token.type == TokenType.Punctuator) when (token.text) {
            "{" -> return block()
            ";" -> return Const(Undefined).also { next() }
            "var", "const" -> return declarations().also { semicolon() }
            "let" -> if (isName(peek(1)) || peek(1).text == "[" || peek(1).text == "{") return declarations().also { semicolon() }
            "function" -> {
                next()
                // A declaration requires a name; the nameless form exists only as an expression
                // (see primary).
                val name = name()
                return FunctionDeclaration(name, function(name, false))
            }
            "if" -> {
                next(); expect("(")
                val condition = expression(); expect(")")
                val then = statement()
                // An else belongs to the nearest if, because the inner statement() consumes it
                // first.
                return IfStatement(condition, then, if (eat("else")) statement() else null)
            }
            "while" -> {
                next(); expect("(")
                val test = expression(); expect(")")
                // The loop node keeps only the last label, the one written closest to the loop.
                return LabeledBlock(ConditionEvaluator(0, AwaitBlock(test)), statement()).also { it.setLabel(labels.lastOrNull()) }
            }
            "do" -> {
                next()
                val body = statement()
                expect("while"); expect("(")
                val test = expression(); expect(")"); eat(";")
                // The body is read before the test. The ; after do … while (…) is optional.
                return LabeledBlock(test, BlockExpr { ctx -> body.evaluate(ctx) }).also { it.setLabel(labels.lastOrNull()) }
            }
            "for" -> return forStatement(labels)
            "import" -> {
                next(); expect("{")
                val entries = mutableListOf<Import>()
                while (!eat("}")) {
                    // Keywords are allowed here, so import { default as d } parses; without as,
                    // the local name equals the imported one.
                    val name = propertyToken()
                    entries += Import(name, if (eat("as")) name() else name)
                    // A trailing comma before } is allowed.
                    if (!at("}")) expect(",")
                }
                expect("from")
                // The module source is read as a single primary expression.
                return ModuleLookup(entries, primary()).also { semicolon() }
            }
            "export" -> {
                next()
                // export only marks the statement that follows; the first argument is null here.
                return ExportDeclaration(null, statement())
            }
            "break", "continue" -> {
                next()
                // A label must be on the same line: with break on one line and outer on the next,
                // break takes no label and outer is parsed as the next statement.
                val label = if (isName() && !peek().newlineBefore) name() else null
                semicolon()
                return JumpStatement(token.text == "break", label)
            }
            "return" -> {
                next()
                // A line break after return ends the statement, so return followed by x on the
                // next line returns no value and x is parsed separately.
                val value = if (at(";") || at("}") || peek().type == TokenType.EOF || peek().newlineBefore) null else expression()
                semicolon()
                return ReturnStatement(value)
            }
            "throw" -> {
                next()
                if (peek().newlineBefore) throw SyntaxErrorException("Illegal newline after throw", null)
                return ThrowStatement(expression()).also { semicolon() }
            }
            "try" -> {
                next()
                val body = block()
                var parameter: Destructor? = null
                var handler: Expr? = null
                if (eat("catch")) {
                    if (eat("(")) {
                        // The catch parameter may be a name or a pattern, and catch { … } with no
                        // parameter is also accepted.
                        parameter = bindingTarget().destructor()
                        expect(")")
                    }
                    handler = block()
                }
                val finalizer = if (eat("finally")) block() else null
                if (handler == null && finalizer == null) throw SyntaxErrorException("Missing catch or finally after try", null)
                return TryStatement(body, parameter, handler, finalizer)
            }
        }
        // Anything else is an expression statement.
        return expression().also { semicolon() }
    }

    fun forStatement(labels: List<String>): Expr {
        expect("for"); expect("(")
        var init: Expr? = null
        // After var, let or const, one binding target decides the form: of or in next gives a
        // for-of or for-in loop; anything else continues as a declaration list that starts with
        // that target.
        if (at("var") || at("let") || at("const")) {
            val kind = declarationKind(next().text)
            val target = bindingTarget()
            if (at("of") || at("in")) return forEach(target.destructor(), kind, labels)
            init = declarations(kind, target)
        } else if (!at(";")) {
            // noIn stops in from being read as an operator, so in for (x in o) the head expression
            // ends after x.
            val expression = expression(noIn = true)
            // Only a bare name with no receiver can be the target of an expression-headed for-in
            // or for-of; any other head must be followed by ;.
            if ((at("of") || at("in")) && expression is NamedRef && expression.fallback == null)
                return forEach(NamePattern(expression.name), null, labels)
            init = expression
        }
        expect(";")
        // Each clause may be empty: for (;;) gives a null init, test and update.
        val test = if (at(";")) null else expression()
        expect(";")
        val update = if (at(")")) null else expression()
        expect(")")
        return LoopStatement(init, test, update, statement(), true, labels)
    }

    fun forEach(target: Destructor, kind: EvalScope?, labels: List<String>): Expr {
        // of takes a single assignment expression as its source, while in accepts a full comma
        // sequence.
        val of = next().text == "of"
        val source = if (of) assignment() else expression()
        expect(")")
        return ForEachStatement(target, kind, source, of, statement(), labels)
    }

    fun declarationKind(text: String) = when (text) {
        "var" -> EvalScope.Var
        "let" -> EvalScope.Let
        else -> EvalScope.Const
    }

    /** `var`/`let`/`const` and its declarators; [first] is a target already read. */
    fun declarations(kind: EvalScope = declarationKind(next().text), first: PatternTarget? = null): Expr {
        // When kind is left to its default, evaluating that default has already consumed the var,
        // let or const token.
        val declarations = mutableListOf<Expr>()
        var target = first ?: bindingTarget()
        while (true) {
            // const declarations and patterns need an initializer; let x and var x start as
            // Undefined.
            val value = if (eat("=")) assignment() else if (kind == EvalScope.Const || target.pattern != null)
                throw SyntaxErrorException("Missing initializer in ${if (kind == EvalScope.Const) "const" else "destructuring"} declaration", null)
            else Const(Undefined)
            // A pattern becomes a DestructuringDeclaration; a plain name becomes an
            // AssignmentExpression that carries the kind.
            declarations += if (target.pattern != null) DestructuringDeclaration(target.pattern!!, kind, value)
            else AssignmentExpression(kind, target.name!!, null, value, null)
            if (!eat(",")) break
            target = bindingTarget()
        }
        // let a = 1, b = 2 runs both declarators in order, and the whole statement evaluates to
        // Undefined.
        return BlockExpr { ctx -> declarations.forEach { it.evaluate(ctx) }; Undefined }
    }

    /** A name or a `[…]` / `{…}` pattern, with no default. */
    fun bindingTarget(): PatternTarget = when {
        // index counts every slot, holes included, so [a, , ...r] takes a from element 0, skips
        // element 1 and gathers r from element 2 on.
        eat("[") -> {
            val elements = mutableListOf<Destructor>()
            var index = 0
            while (!eat("]")) {
                when {
                    // A hole adds nothing; its comma is consumed below.
                    at(",") -> {}
                    eat("...") -> elements += RestElement(bindingTarget().destructor(), ElementSelector(index))
                    else -> bindingTarget().withDefault().let {
                        // A missing default becomes Const(Undefined).
                        elements += DefaultedDestructor(it.destructor(), ElementSelector(index), it.default ?: Const(Undefined))
                    }
                }
                index++
                if (!at("]")) expect(",")
            }
            PatternTarget(null, ArrayPattern(elements), null)
        }
        eat("{") -> {
            val properties = mutableListOf<Pair<Expr, PatternTarget>>()
            var rest: String? = null
            while (!eat("}")) {
                // Only a plain name can follow ... in an object pattern.
                if (eat("...")) rest = name()
                else {
                    val computed = at("[")
                    val key = propertyName()
                    // { a } and { a = 1 } bind a property to a variable of the same name. A
                    // computed key has no such name, so it must be followed by :.
                    val target = if (eat(":")) bindingTarget().withDefault()
                    else if (!computed && key is Const) PatternTarget(key.value.toString(), null, null).withDefault()
                    else unexpected()
                    properties += key to target
                }
                if (!at("}")) expect(",")
            }
            PatternTarget(null, ObjectPattern(properties, rest), null)
        }
        else -> PatternTarget(name(), null, null)
    }

    // A plain name becomes a NamePattern, so both kinds of target share one Destructor type.
    fun PatternTarget.destructor(): Destructor = pattern ?: NamePattern(name!!)

    fun PatternTarget.withDefault(): PatternTarget = if (eat("=")) PatternTarget(name, pattern, assignment()) else this

    /** An object literal's or pattern's key: a name, string, number or `[computed]`. */
    fun propertyName(): Expr {
        // The token is consumed first; on a bad token, index steps back so the error names that
        // token.
        val token = next()
        return when (token.type) {
            TokenType.Identifier, TokenType.Keyword -> Const(StringValue(token.text))
            TokenType.String -> Const(StringValue(token.value as String))
            // Number keys become strings, so { 1: x } and { '1': x } name the same key.
            TokenType.Number -> Const(StringValue(numberKey(token.value as Double)))
            else -> if (token.text == "[") assignment().also { expect("]") } else { index--; unexpected() }
        }
    }

    // Whole numbers below 1e21 print without a fraction: 1.0 gives 1 and 2e3 gives 2000, while 1.5
    // stays 1.5 and 1e21 goes to Double.toString as 1.0E21.
    fun numberKey(d: Double) = if (d == Math.rint(d) && Math.abs(d) < 1e21) d.toLong().toString() else d.toString()

    /** A function's `(params) { body }`. */
    fun function(name: String, arrow: Boolean): FunctionDescriptor {
        expect("(")
        val params = parameters()
        val body = block(false)
        // The body's BlockExpr evaluates the parsed block and then yields Undefined.
        return FunctionDescriptor(name, params, BlockExpr { ctx -> body.evaluate(ctx); Undefined }, arrow)
    }

    /** A parameter list after its `(`, through the `)`. */
    fun parameters(): List<FunctionParam> {
        val params = ArrayList<FunctionParam>()
        while (!eat(")")) {
            params += when {
                // A rest parameter must be a plain name.
                eat("...") -> AppHelpers.toDeclaration(SpreadElement(NamedRef(name(), null, false)))
                at("[") || at("{") -> bindingTarget().withDefault().let { PatternFunctionParam(it.pattern!!, it.default) }
                else -> {
                    val name = name()
                    // A default turns the parameter into an assignment; without one, it is a plain
                    // reference.
                    AppHelpers.toDeclaration(
                        if (eat("=")) AssignmentExpression(null, name, null, assignment(), null) else NamedRef(name, null, false)
                    )
                }
            }
            // A trailing comma, as in (a, b,), is accepted.
            if (!at(")")) expect(",")
        }
        // The name check gets false here and true for arrows.
        AppHelpers.checkParameterNames(params, false)
        return params
    }

    /** Whether an arrow function starts here: `x =>` or `( … ) =>`. */
    fun arrowAhead(): Boolean {
        // x => … is an arrow whose single parameter has no parentheses.
        if (isName() && peek(1).text == "=>") return true
        if (!at("(")) return false
        var depth = 0
        var i = index
        while (i < tokens.size) {
            val text = tokens[i].text
            // Only punctuator tokens change depth, so brackets inside strings or templates are
            // ignored.
            if (tokens[i].type == TokenType.Punctuator) {
                if (text == "(" || text == "[" || text == "{") depth++
                if (text == ")" || text == "]" || text == "}") depth--
            }
            // For (a, [b]) => a, depth goes 1, 2, 1, 0 at the closing ), and the following =>
            // gives true; for (a + b) * c, the token after ) is *, so the result is false.
            if (depth == 0) return tokens.getOrNull(i + 1)?.text == "=>"
            if (tokens[i].type == TokenType.EOF) return false
            i++
        }
        return false
    }

    fun arrow(): Expr {
        // The parameters are either a parenthesized list or a single bare name.
        val params = if (eat("(")) parameters() else listOf(AppHelpers.toDeclaration(NamedRef(name(), null, false)))
        AppHelpers.checkParameterNames(ArrayList(params), true)
        expect("=>")
        // A braced body runs as a block and yields Undefined; any other body is a single
        // assignment expression, never a comma sequence.
        val body: Expr = if (at("{")) block(false).let { b -> BlockExpr { ctx -> b.evaluate(ctx); Undefined } } else assignment()
        return FunctionExpression(FunctionDescriptor("", params, body, true))
    }

    fun expression(noIn: Boolean = false): Expr {
        val first = assignment(noIn)
        if (!at(",")) return first
        val list = mutableListOf(first)
        // a, b, c becomes one SequenceEvaluator with three parts; a lone expression is returned
        // unwrapped.
        while (eat(",")) list += assignment(noIn)
        return SequenceEvaluator(list)
    }

    fun assignment(noIn: Boolean = false): Expr {
        // Checked first, because (x) => and (x) begin the same way and only the => after the close
        // tells them apart.
        if (arrowAhead()) return arrow()
        val target = conditional(noIn)
        // With no assignment operator next, the result is a plain expression.
        if (peek().type != TokenType.Punctuator || peek().text !in ASSIGNMENTS) return target
        val operator = next().text
        // The right side recurses, which makes assignment right-associative: a = b = 1 parses as a
        // = (b = 1).
        val value = assignment(noIn)
        // Plain = has no merge. A compound operator combines the old value a with the new value b;
        // for example, ??= keeps a unless it is null or Undefined.
        val merge: (suspend app.flow3.EvalContext.(app.builtins.Value?, app.builtins.Value?) -> app.builtins.Value?)? =
            if (operator == "=") null else when (val op = operator.dropLast(1)) {
                "&&" -> { a, b -> if (toBoolean(a)) b else a }
                "||" -> { a, b -> if (toBoolean(a)) a else b }
                "??" -> { a, b -> if (a == null || a == Undefined) b else a }
                else -> { a, b -> binaryOperation(op, a, b, this) }
            }
        // A name, carrying its receiver for o.x, becomes an AssignmentExpression, and an index
        // access becomes an IndexAssignment; any other target, such as f() = 1, throws.
        return when {
            target is NamedRef -> AssignmentExpression(null, target.name, target.fallback, value, merge)
            target is IndexAccess -> IndexAssignment(target.receiver, target.index, value, merge)
            else -> throw SyntaxErrorException("Invalid left-hand side in assignment", null)
        }
    }

    fun conditional(noIn: Boolean): Expr {
        val test = binary(0, noIn)
        if (!eat("?")) return test
        // The middle branch allows in even inside a for head; the last branch keeps noIn.
        val then = assignment()
        expect(":")
        return ConditionalExpression(test, then, assignment(noIn))
    }

    fun binary(minPrecedence: Int, noIn: Boolean): Expr {
        var left = unary()
        while (true) {
            val token = peek()
            val precedence = PRECEDENCE[token.text]
            // Precedence climbing: an operator is taken only when it binds tighter than
            // minPrecedence. The top call passes 0, so every operator qualifies there. For 1 - 2 -
            // 3, the right side runs at minPrecedence 10 and stops at the second - (10 ≤ 10),
            // which gives (1 - 2) - 3.
            if (precedence == null || precedence <= minPrecedence || token.type == TokenType.String ||
                token.type == TokenType.Template || token.text == "in" && noIn) return left
            next()
            // ** recurses one level lower, so a second ** (12 > 11) joins the right side: 2 ** 3
            // ** 2 parses as 2 ** (3 ** 2).
            val right = if (token.text == "**") binary(precedence - 1, noIn) else binary(precedence, noIn)
            // Logical operators get their own node, the four ordering comparisons go to
            // relational, and everything else, equality included, becomes a BinaryExpression.
            left = when (token.text) {
                "&&", "||", "??" -> LogicalExpression(token.text, left, right)
                "<", ">", "<=", ">=" -> relational(token.text, left, right)
                else -> BinaryExpression(token.text, left, right)
            }
        }
    }

    /** `left op right` for a relational operator: [CoroutineBlock] variant 9 with the operator's test of the comparison. */
    private fun relational(operator: String, left: Expr, right: Expr): Expr {
        // The test receives the comparison result and holds only for an Int with the right sign:
        // with <, -1 gives true and 0 gives false, and any non-Int gives false.
        val test: (Any?) -> Any? = { c ->
            c is Int && when (operator) { "<" -> c < 0; ">" -> c > 0; "<=" -> c <= 0; else -> c >= 0 }
        }
        val block = CoroutineBlock(left, right, test)
        return BlockExpr { block(it) }
    }

    fun unary(): Expr {
        val token = peek()
        if (token.type == TokenType.Punctuator || token.type == TokenType.Keyword) when (token.text) {
            "!" -> {
                next()
                return ConditionEvaluator(0, AwaitBlock(unary()))
            }
            "-", "+", "~", "typeof", "void", "delete" -> {
                next()
                // Prefix operators nest by recursion, as in - - x or typeof !x.
                return UnaryExpression(token.text, unary())
            }
            "++", "--" -> {
                next()
                // A prefix update needs an assignable operand: ++x and ++o.x are accepted, while
                // ++1 throws.
                return UpdateExpression(token.text == "++", true, assignable(unary()))
            }
        }
        val operand = call()
        // A postfix ++ or -- must be on the same line as its operand: a followed by ++b on the
        // next line parses as a, then ++b.
        if ((at("++") || at("--")) && !peek().newlineBefore) return UpdateExpression(next().text == "++", false, assignable(operand))
        return operand
    }

    fun assignable(target: Expr): Expr =
        if (target is NamedRef || target is IndexAccess) target
        else throw SyntaxErrorException("Invalid left-hand side expression in prefix operation", null)

    fun arguments(): List<Expr> {
        val args = mutableListOf<Expr>()
        while (!eat(")")) {
            // Spread arguments and a trailing comma are both accepted.
            args += if (eat("...")) SpreadElement(assignment()) else assignment()
            if (!at(")")) expect(",")
        }
        return args
    }

    /** Member access and calls after a primary expression; [allowCall] false stops at a call (for `new`). */
    fun call(allowCall: Boolean = true): Expr {
        // new is handled first, so new A().m() builds the NewExpression and then continues the
        // chain with .m().
        var expr = if (at("new")) newExpression() else primary()
        while (true) {
            expr = when {
                // A property read is a NamedRef whose receiver is the expression so far.
                eat(".") -> NamedRef(propertyToken(), expr, false)
                // With allowCall false the chain ends before ?. and (, so new a.b(c) takes a.b as
                // the constructor and leaves (c) to newExpression.
                at("?.") && allowCall -> {
                    next()
                    when {
                        // ?.( is an optional call, ?.[ an optional index, and anything else an
                        // optional property read.
                        eat("(") -> optionalCall(expr, true)
                        eat("[") -> IndexAccess(expr, expression(), true).also { expect("]") }
                        else -> NamedRef(propertyToken(), expr, true)
                    }
                }
                eat("[") -> IndexAccess(expr, expression(), false).also { expect("]") }
                at("(") && allowCall -> {
                    next()
                    optionalCall(expr, false)
                }
                else -> return expr
            }
        }
    }

    // Keywords are valid property names, so o.default and o.if parse.
    fun propertyToken(): String = next().let { if (it.type == TokenType.Identifier || it.type == TokenType.Keyword) it.text else { index--; unexpected() } }

    fun optionalCall(callee: Expr, optional: Boolean): Expr {
        val args = arguments()
        // o.m(a) becomes MethodCallExpression variant 1 and o[k](a) variant 0, while f(a),
        // o.m?.(a) and o[k]?.(a) become CallExpression, the last two marked optional.
        return when (callee) {
            is NamedRef -> if (callee.fallback != null && !optional) MethodCallExpression(1, callee, args)
                else CallExpression(callee, optional, args)
            is IndexAccess -> if (optional) CallExpression(callee, true, args) else MethodCallExpression(0, callee, args)
            else -> CallExpression(callee, optional, args)
        }
    }

    fun newExpression(): Expr {
        expect("new")
        val constructor = call(false)
        // new A without parentheses gets an empty argument list.
        return NewExpression(constructor, if (eat("(")) arguments() else emptyList())
    }

    fun primary(): Expr {
        val token = next()
        return when (token.type) {
            TokenType.Number -> Const(NumberValue(token.value as Double))
            TokenType.String -> Const(StringValue(token.value as String))
            // A template token's value alternates literal strings with token lists. Each list is
            // parsed as one complete expression by a fresh Parser with an EOF appended at the
            // template's position; leftover tokens throw.
            TokenType.Template -> TemplateExpression((token.value as List<*>).map { part ->
                if (part is String) Const(StringValue(part))
                else Parser(@Suppress("UNCHECKED_CAST") (part as List<Token>) + Token(TokenType.EOF, "", null, false, token.position))
                    .let { inner -> inner.expression().also { if (inner.peek().type != TokenType.EOF) inner.unexpected() } }
            })
            TokenType.Regex -> Const(AppHelpers.parseQualified(token.text, null))
            TokenType.Identifier -> NamedRef(token.text, null, false)
            TokenType.Keyword -> when (token.text) {
                "this" -> ThisExpression()
                "null" -> Const(null)
                "true" -> Const(BooleanValue(true))
                "false" -> Const(BooleanValue(false))
                "function" -> FunctionExpression(function(if (isName()) name() else "", false))
                in CONTEXTUAL -> NamedRef(token.text, null, false)
                else -> { index--; unexpected() }
            }
            TokenType.Punctuator -> when (token.text) {
                "(" -> expression().also { expect(")") }
                "[" -> {
                    val items = mutableListOf<Expr>()
                    while (!eat("]")) {
                        items += when {
                            // A hole becomes Const(Undefined), so [1,,2] has three items, the
                            // middle one Undefined.
                            at(",") -> Const(Undefined)
                            eat("...") -> SpreadElement(assignment())
                            else -> assignment()
                        }
                        // A trailing comma adds no item: [1,] has one item.
                        if (!at("]")) expect(",")
                    }
                    ListLiteral(items)
                }
                "{" -> objectLiteral()
                else -> { index--; unexpected() }
            }
            else -> { index--; unexpected() }
        }
    }

    fun objectLiteral(): Expr {
        val items = mutableListOf<Expr>()
        while (!eat("}")) {
            items += if (eat("...")) SpreadElement(assignment())
            else {
                // A key is shorthand only when a name is directly followed by , or }, as in { a, b
                // }.
                val shorthand = isName() && (peek(1).text == "," || peek(1).text == "}")
                val keyToken = peek()
                // Only literal keys pass here: a computed [k] key is not a Const and ends in a
                // syntax error.
                val key = (propertyName() as? Const)?.value ?: unexpected()
                val value = when {
                    shorthand -> NamedRef(keyToken.text, null, false)
                    // { m() { … } } is a method shorthand; the function takes its name from the
                    // key's token.
                    at("(") -> FunctionExpression(function(keyToken.text, false))
                    else -> { expect(":"); assignment() }
                }
                // Each key and value pair is held in one ValueWrapper.
                ValueWrapper(key, value)
            }
            if (!at("}")) expect(",")
        }
        return ObjectExpression(items)
    }
}
