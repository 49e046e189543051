/*
 * Evaluates the script's expression and statement tree. Each node's evaluate reads its children
 * through execute and the shared EvalContext. Every property read, property write, call and
 * argument list goes through propertyKey, getMember, setMember, callValue and evaluateArguments.
 * Control leaves a node by exception: break and continue throw LoopSignal subclasses that loops
 * and labelled statements catch by label, return throws ReturnSignal, and throw raises JsThrowable
 * for TryStatement. Blocks, loop bodies and catch clauses bind in a nested scope from runScoped.
 * Patterns implement Destructor and bind through setVariable.
 */
package app.flow4

import app.builtins.ArrayObject
import app.builtins.BooleanValue
import app.builtins.FunctionDescriptor
import app.builtins.JsThrowable
import app.builtins.Names
import app.builtins.NumberValue
import app.builtins.Reader
import app.builtins.ReturnSignal
import app.builtins.StringValue
import app.builtins.SymbolValue
import app.builtins.TypeErrorException
import app.builtins.Undefined
import app.builtins.Value
import app.flow3.Awaiter
import app.flow3.EvalContext
import app.flow3.EvalScope
import app.flow3.Expr
import app.flow3.runScoped

/** The property key that [value] names: a symbol stays itself, anything else becomes its text. */
suspend fun propertyKey(value: Value?, ctx: EvalContext): Value =
    if (value is SymbolValue) value else StringValue(ctx.toText(value))

/** `receiver[key]`: a TypeError on null or undefined ([Undefined.open]). */
suspend fun getMember(receiver: Value?, key: Value, ctx: EvalContext): Value? {
    // Only Kotlin null, the script's null, is refused here. Every other receiver, Undefined
    // included, answers through its own load. The message names the key by its text form.
    if (receiver == null) throw TypeErrorException(StringValue("Cannot read properties of null (reading '$key')"))
    return receiver.load(key, ctx) as Value?
}

/** `receiver[key] = value`: only objects keep it; a TypeError on null or undefined. */
suspend fun setMember(receiver: Value?, key: Value, value: Value?, ctx: EvalContext) {
    // Unlike getMember, both null and Undefined are refused before any write.
    if (receiver == null || receiver == Undefined)
        throw TypeErrorException(StringValue("Cannot set properties of $receiver (setting '$key')"))
    // A receiver that is not a Reader keeps nothing: the write is dropped without an error.
    if (receiver is Reader) receiver.assignProperty(key, value, ctx)
}

/** Calls [function] with [thisArg]; a TypeError when it is not a function. */
suspend fun callValue(function: Value?, thisArg: Value?, args: List<Value?>, ctx: EvalContext, name: String): Value? =
    when (function) {
        is FunctionDescriptor -> function.call(thisArg, args, ctx)
        is app.flow3.CallableOps -> Expr.toValue(function.invokeWithScope(thisArg, args, ctx))
        else -> ctx.throwError("$name is not a function")
    }

/** Evaluates [args], spreading the values of [SpreadElement]s. */
suspend fun evaluateArguments(args: List<Expr>, ctx: EvalContext): List<Value?> = buildList {
    // Arguments are evaluated left to right, so f(1, ...[2, 3]) receives 1, 2 and 3 in that order.
    for (arg in args) {
        val value = arg.execute(ctx)
        // Only an Iterable spread is expanded. A spread of any other value is passed as one
        // argument.
        if (arg is SpreadElement && value is Iterable<*>) value.forEach { add(it as Value?) } else add(value)
    }
}

private fun number(value: Double): Value = NumberValue(value)

/**
 * NaN and infinities give 0. The remainder keeps the sign and toInt keeps the low 32 bits:
 * 3000000000.0 gives -1294967296 and -1.7 gives -1.
 */
private fun toInt32(value: Number): Int = value.toDouble().let {
    if (it.isNaN() || it.isInfinite()) 0 else (it % 4294967296.0).toLong().toInt()
}

/** A binary operator's result for the two operand values. */
suspend fun binaryOperation(operator: String, l: Value?, r: Value?, ctx: EvalContext): Value? = when (operator) {
    "+" -> {
        // An object operand becomes its text first, so adding anything to an object always
        // concatenates.
        val a = if (l is Reader) StringValue(ctx.toText(l)) else l
        val b = if (r is Reader) StringValue(ctx.toText(r)) else r
        // The sum is a string if either side is a string. Otherwise both sides go through
        // toNumber, so true + 1 gives 2.0.
        if (a is StringValue || b is StringValue) StringValue(ctx.toText(a) + ctx.toText(b))
        else number(ctx.toNumber(a).toDouble() + ctx.toNumber(b).toDouble())
    }
    "-" -> number(ctx.toNumber(l).toDouble() - ctx.toNumber(r).toDouble())
    "*" -> number(ctx.toNumber(l).toDouble() * ctx.toNumber(r).toDouble())
    "/" -> number(ctx.toNumber(l).toDouble() / ctx.toNumber(r).toDouble())
    "%" -> number(ctx.toNumber(l).toDouble().rem(ctx.toNumber(r).toDouble()))
    "**" -> number(Math.pow(ctx.toNumber(l).toDouble(), ctx.toNumber(r).toDouble()))
    "&" -> number((toInt32(ctx.toNumber(l)) and toInt32(ctx.toNumber(r))).toDouble())
    "|" -> number((toInt32(ctx.toNumber(l)) or toInt32(ctx.toNumber(r))).toDouble())
    "^" -> number((toInt32(ctx.toNumber(l)) xor toInt32(ctx.toNumber(r))).toDouble())
    "<<" -> number((toInt32(ctx.toNumber(l)) shl toInt32(ctx.toNumber(r))).toDouble())
    ">>" -> number((toInt32(ctx.toNumber(l)) shr toInt32(ctx.toNumber(r))).toDouble())
    ">>>" -> number((toInt32(ctx.toNumber(l)).toLong() and 0xffffffffL shr (toInt32(ctx.toNumber(r)) and 31)).toDouble())
    "==" -> BooleanValue(Awaiter.looseEquals(l, r, ctx))
    "!=" -> BooleanValue(!Awaiter.looseEquals(l, r, ctx))
    "===" -> BooleanValue(Awaiter.strictEquals(l, r, ctx))
    "!==" -> BooleanValue(!Awaiter.strictEquals(l, r, ctx))
    "in" -> BooleanValue(
        r is Reader && r.has(propertyKey(l, ctx), ctx) == true
    )
    "instanceof" -> {
        // A right side that is not a function throws before the left side is looked at.
        val prototype = (r as? FunctionDescriptor ?: ctx.throwError("Right-hand side of 'instanceof' is not callable"))
            .load(Names.PROTOTYPE, ctx)
        // Only objects and thrown errors have a prototype chain to walk, so a primitive left side
        // always gives false.
        var proto = if (l is Reader || l is JsThrowable) l?.getPrototype(ctx) else null
        // The walk stops at the target prototype, at Undefined, or at anything that is not a
        // Value, such as a null end of the chain.
        while (proto is Value && proto != Undefined && proto !== prototype) proto = proto.getPrototype(ctx)
        // The result is true only when the walk stopped on the very object in the constructor's
        // prototype property.
        BooleanValue(proto != null && proto === prototype)
    }
    else -> throw IllegalStateException(operator)
}

/** `l op r` for an arithmetic, bitwise, equality, `in` or `instanceof` operator (the relational ones are CoroutineBlock variant 9). */
class BinaryExpression(val operator: String, val left: Expr, val right: Expr) : Expr() {
    /**
     * Both operands are always evaluated, left before right, before the operator is applied.
     */
    override suspend fun evaluate(ctx: EvalContext): Any? = binaryOperation(operator, left.execute(ctx), right.execute(ctx), ctx)
}

/** `l && r`, `l || r`, `l ?? r`: the right side runs only when the left one does not decide. */
class LogicalExpression(val operator: String, val left: Expr, val right: Expr) : Expr() {
    override suspend fun evaluate(ctx: EvalContext): Any? {
        val l = left.execute(ctx)
        // The result is one of the operands, not a Boolean. Any operator other than && and || is
        // treated as ??, which falls through only on null or Undefined: 0 || "x" gives "x", while
        // 0 ?? "x" gives 0.
        return when (operator) {
            "&&" -> if (ctx.toBoolean(l)) right.execute(ctx) else l
            "||" -> if (ctx.toBoolean(l)) l else right.execute(ctx)
            else -> if (l == null || l == Undefined) right.execute(ctx) else l
        }
    }
}

/** A prefix operator: `-`, `+`, `~`, `typeof`, `void`, `delete`. */
class UnaryExpression(val operator: String, val operand: Expr) : Expr() {
    /**
     * typeof on a plain name that no scope holds gives "undefined" instead of failing the lookup,
     * and a null value gives "object". Every operator not matched above is handled as delete. A
     * member delete asks the host and reports true unless the host answers false, and deleting a
     * plain name or a non-reference always reports true.
     */
    override suspend fun evaluate(ctx: EvalContext): Any? = when (operator) {
        "-" -> number(-ctx.toNumber(operand.execute(ctx)).toDouble())
        "+" -> number(ctx.toNumber(operand.execute(ctx)).toDouble())
        "~" -> number(toInt32(ctx.toNumber(operand.execute(ctx))).inv().toDouble())
        "void" -> Undefined.also { operand.execute(ctx) }
        "typeof" -> StringValue(
            if (operand is NamedRef && operand.fallback == null && !ctx.contains(operand.key)) "undefined"
            else operand.execute(ctx)?.typeOf() ?: "object"
        )
        else -> BooleanValue(
            when (operand) {
                is NamedRef -> operand.fallback?.execute(ctx)?.delete(operand.key, ctx) != false
                is IndexAccess -> operand.receiver.execute(ctx)?.delete(propertyKey(operand.index.execute(ctx), ctx), ctx) != false
                else -> true
            }
        )
    }
}

/** `++x`, `x--`, …: assigns the target its value plus or minus one; gives the new or old value. */
class UpdateExpression(val increment: Boolean, val prefix: Boolean, val target: Expr) : Expr() {
    override suspend fun evaluate(ctx: EvalContext): Any? {
        // The old value is converted by toNumber, so with x = "5", x++ stores 6 and gives 5 as a
        // number, while ++x gives 6.
        val old = ctx.toNumber(target.execute(ctx)).toDouble()
        val new = number(if (increment) old + 1 else old - 1)
        when (target) {
            is NamedRef -> if (target.fallback == null) ctx.setVariable(target.key, new, null)
                else setMember(target.fallback.execute(ctx), target.key, new, ctx)
            is IndexAccess -> setMember(target.receiver.execute(ctx), propertyKey(target.index.execute(ctx), ctx), new, ctx)
        }
        return if (prefix) new else number(old)
    }
}

/** `c ? a : b`. */
class ConditionalExpression(val condition: Expr, val then: Expr, val otherwise: Expr) : Expr() {
    /**
     * Only the chosen branch is evaluated.
     */
    override suspend fun evaluate(ctx: EvalContext): Any? =
        if (ctx.toBoolean(condition.execute(ctx))) then.execute(ctx) else otherwise.execute(ctx)
}

/** `this`. */
class ThisExpression : Expr() {
    override suspend fun evaluate(ctx: EvalContext): Any? = ctx.thisValue()
}

/** `new F(args)`. */
class NewExpression(val constructor: Expr, val args: List<Expr>) : Expr() {
    override suspend fun evaluate(ctx: EvalContext): Any? {
        // The error text uses the stringified constructor node. A non-function constructor throws
        // before any argument is evaluated.
        val function = constructor.execute(ctx) as? FunctionDescriptor ?: ctx.throwError("${ctx.stringify(constructor)} is not a constructor")
        return function.construct(evaluateArguments(args, ctx), ctx)
    }
}

/** `function name(…) {…}` as a statement: binds [name] to a new function in the current scope. */
class FunctionDeclaration(val name: String, val function: FunctionDescriptor) : Expr() {
    override suspend fun evaluate(ctx: EvalContext): Any? {
        // Each evaluation makes a fresh descriptor, so the shared template never carries a scope.
        // Each closure holds the context it was declared in.
        val instance = FunctionDescriptor(name, function.params, function.body, function.arrow, function.async)
        instance.context = ctx
        // BlockStatement runs declarations before the other statements, so the name is bound as a
        // var before any earlier statement in the block runs.
        ctx.setVariable(StringValue(name), instance, EvalScope.Var)
        return Undefined
    }
}

/** A function or arrow function expression: each evaluation makes a function closing over the scope. */
class FunctionExpression(val function: FunctionDescriptor) : Expr() {
    /**
     * Each evaluation creates a new function, so closures made on separate loop passes hold
     * separate scopes.
     */
    override suspend fun evaluate(ctx: EvalContext): Any? =
        FunctionDescriptor(function.name, function.params, function.body, function.arrow, function.async).also { it.context = ctx }
}

/** `{ … }`: the statements in order in a scope of their own, function declarations first; gives the last value. */
class BlockStatement(val statements: List<Expr>, val scoped: Boolean = true) : Expr() {
    /**
     * With scoped false the statements bind straight into the caller's scope.
     */
    override suspend fun evaluate(ctx: EvalContext): Any? =
        if (scoped) ctx.runScoped { run(it) } else run(ctx)

    private suspend fun run(scope: EvalContext): Any? {
        // Function declarations run first, so a call that appears above a declaration in the same
        // block finds the function.
        statements.filterIsInstance<FunctionDeclaration>().forEach { it.evaluate(scope) }
        // An empty block, or one with only declarations, gives Undefined.
        var last: Any? = Undefined
        // Declarations are skipped here because the first pass already bound them.
        for (statement in statements) if (statement !is FunctionDeclaration) last = statement.evaluate(scope)
        return last
    }
}

/** `if (c) a else b`. */
class IfStatement(val condition: Expr, val then: Expr, val otherwise: Expr?) : Expr() {
    /**
     * A missing else branch gives Undefined. Branches are evaluated, not executed.
     */
    override suspend fun evaluate(ctx: EvalContext): Any? =
        if (ctx.toBoolean(condition.execute(ctx))) then.evaluate(ctx) else otherwise?.evaluate(ctx) ?: Undefined
}

/** `break label` / `continue label`: unwinds to the loop (or labelled statement) it names. */
open class LoopSignal(val label: String?) : RuntimeException(null, null, false, false)
/**
 * Both signals are created with the stack trace and suppression turned off, so throwing one for
 * each break or continue records no stack.
 */
class LabelBreakSignal(label: String?) : LoopSignal(label)
class LabelContinueSignal(label: String?) : LoopSignal(label)

/** A loop that a label names. */
interface LabelSettable {
    fun setLabel(label: String?)
}

/** What a [ConditionEvaluator] reads: its [handler] expression, and a [condition] run before [runChain]. */
class AwaitBlock(val handler: Expr, val condition: Expr? = null) {
    /** Runs the handler. */
    suspend fun runChain(ctx: EvalContext): Any? = handler.execute(ctx)
}

/** Another name for [Expr.execute]'s TypeError constructor call: `new TypeError(args)`. */
suspend fun FunctionDescriptor.report(args: List<Value?>, ctx: EvalContext): Any? = construct(args, ctx)

/** The realm of this scope. */
val EvalContext.coercion: app.flow3.ScriptRuntime get() = app.builtins.RealmLookup.realm(this)

/** The realm's TypeError constructor. */
fun app.flow3.ScriptRuntime.kotlinType(): FunctionDescriptor = typeError()

/** The JS string of this text. */
fun String.kJson(): Value = StringValue(this)

/** This value as [T], unchecked. */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.cast(): T = this as T

/**
 * Calls the method [key] of this value with [thisArg] and [args]; with [optional], a missing
 * method gives undefined.
 */
suspend operator fun Value.get(key: Value, thisArg: Any?, args: List<Value?>, optional: Boolean, ctx: EvalContext): Value? {
    val function = getMember(this, propertyKey(key, ctx), ctx)
    if (optional && (function == null || function == Undefined)) return Undefined
    return callValue(function, thisArg as Value?, args, ctx, "${ctx.stringify(this)}.$key")
}

/** `break` or `continue` (with its label). */
class JumpStatement(val isBreak: Boolean, val label: String?) : Expr() {
    /**
     * A null label targets the nearest enclosing loop, which treats an unlabelled break or
     * continue as its own.
     */
    override suspend fun evaluate(ctx: EvalContext): Any? = throw if (isBreak) LabelBreakSignal(label) else LabelContinueSignal(label)
}

/** `return value`. */
class ReturnStatement(val value: Expr?) : Expr() {
    /**
     * A return with no expression throws Undefined as the value.
     */
    override suspend fun evaluate(ctx: EvalContext): Any? = throw ReturnSignal(value?.execute(ctx) ?: Undefined)
}

/** `throw value`: an error value is thrown as itself, any other value wrapped. */
class ThrowStatement(val value: Expr) : Expr() {
    override suspend fun evaluate(ctx: EvalContext): Any? {
        val thrown = value.execute(ctx)
        // A value that is already a JsThrowable is rethrown as it is. Anything else is wrapped
        // with no name or cause.
        throw thrown as? JsThrowable ?: JsThrowable(thrown, null, null)
    }
}

/** `try {…} catch (e) {…} finally {…}`: the catch binds the thrown value (an error object for errors). */
class TryStatement(val body: Expr, val parameter: Destructor?, val handler: Expr?, val finalizer: Expr?) : Expr() {
    /**
     * Only JsThrowable is caught. Break, continue and return signals pass through untouched, but
     * the finally block still runs for them.
     */
    override suspend fun evaluate(ctx: EvalContext): Any? = try {
        body.evaluate(ctx)
    } catch (e: JsThrowable) {
        // With no catch clause the error goes on after the finalizer has run.
        if (handler == null) throw e
        // The catch runs in a scope of its own with a let binding. A wrapped plain value, one with
        // no name, is bound as the original value, while a named error is bound as the error
        // object.
        ctx.runScoped { scope ->
            parameter?.collect(if (e.name == null) e.value as Value? else e, EvalScope.Let, scope, null)
            handler.evaluate(scope)
        }
    } finally {
        // The finalizer's result is discarded. It runs on every way out of the try, including loop
        // signals and returns.
        finalizer?.evaluate(ctx)
    }
}

/** A statement with [labels]: a `break` to one of them ends it. */
class LabeledStatement(val labels: List<String>, val body: Expr) : Expr() {
    override suspend fun evaluate(ctx: EvalContext): Any? = try {
        body.evaluate(ctx)
    } catch (e: LabelBreakSignal) {
        // Only a break naming one of these labels ends here. A continue, or an unlabelled break,
        // goes on to the enclosing loop.
        if (e.label !in labels) throw e
        Undefined
    }
}

/**
 * `while`, `do … while` and `for (init; test; update)` loops, with the [labels] that `break` and
 * `continue` may name. `init` runs in the loop's own scope; each pass runs the body in a scope of
 * its own with the loop variables copied in.
 */
class LoopStatement(
    val init: Expr?,
    val test: Expr?,
    val update: Expr?,
    val body: Expr,
    val testFirst: Boolean,
    val labels: List<String>,
) : Expr() {
    /**
     * init runs once in the loop's scope, and the test, body and update all run in that same scope
     * on every pass.
     */
    override suspend fun evaluate(ctx: EvalContext): Any? = ctx.runScoped { scope ->
        init?.evaluate(scope)
        var first = true
        while (true) {
            // With testFirst false the test is skipped on the first pass, so a do-while body runs
            // once even when the test is false. A missing test loops until a break.
            if ((testFirst || !first) && test != null && !scope.toBoolean(test.execute(scope))) break
            first = false
            try {
                body.evaluate(scope)
            } catch (e: LabelBreakSignal) {
                // An unlabelled break, or one naming this loop, ends the loop. A break for another
                // label unwinds further.
                if (e.label == null || e.label in labels) break else throw e
            } catch (e: LabelContinueSignal) {
                // A continue for this loop falls through to update, so a for loop's update still
                // runs after a continue.
                if (e.label != null && e.label !in labels) throw e
            }
            update?.evaluate(scope)
        }
        // The loop always gives Undefined, whatever its body's last value was.
        Undefined
    }
}

/** `for (x of iterable)` ([of]) or `for (k in object)`: binds [target] to each value or key. */
class ForEachStatement(
    val target: Destructor,
    val kind: EvalScope?,
    val source: Expr,
    val of: Boolean,
    val body: Expr,
    val labels: List<String>,
) : Expr() {
    override suspend fun evaluate(ctx: EvalContext): Any? {
        val value = source.execute(ctx)
        val items: List<Value?> = when {
            // A for-of copies the Iterable before the loop, so changes the body makes to the
            // source do not alter the passes.
            of && value is Iterable<*> -> value.map { it as Value? }
            // A string is split into single chars, so a surrogate pair yields two items.
            of && value is StringValue -> value.value.map { StringValue(it.toString()) }
            of -> ctx.throwError("${ctx.stringify(value)} is not iterable")
            // A for-in over null or Undefined runs zero passes. Any other value's own keys are
            // listed once, before the first pass.
            value == null || value == Undefined -> emptyList()
            else -> (value.ownKeys(ctx, true) as List<*>).map { StringValue(it.toString()) }
        }
        for (item in items) {
            try {
                // Each item is bound in a fresh scope, so closures made in one pass keep that
                // pass's binding. A null kind binds as Local.
                ctx.runScoped { scope ->
                    target.collect(item, kind ?: EvalScope.Local, scope, null)
                    body.evaluate(scope)
                }
            } catch (e: LabelBreakSignal) {
                // Labels are handled the same way as in LoopStatement: an unlabelled break or one
                // naming this loop ends it.
                if (e.label == null || e.label in labels) break else throw e
            } catch (e: LabelContinueSignal) {
                if (e.label != null && e.label !in labels) throw e
            }
        }
        return Undefined
    }
}

/** A binding target in a pattern: a plain [name], or a nested [pattern]; [default] replaces undefined. */
class PatternTarget(val name: String?, val pattern: Destructor?, val default: Expr?) {
    /**
     * A plain name wins, and a nested pattern is used only when name is null.
     */
    fun names(): List<String> = name?.let { listOf(it) } ?: pattern!!.names()

    suspend fun bind(value: Value?, scope: EvalScope?, ctx: EvalContext) {
        // The default is evaluated only for Undefined, not for null: {a = 1} taken from {a: null}
        // binds a to null.
        val v = if (value == Undefined && default != null) default.execute(ctx) else value
        if (name != null) ctx.setVariable(StringValue(name), v, scope) else pattern!!.collect(v, scope ?: EvalScope.Local, ctx, null)
    }
}

/** A name on its own as a pattern: `x` in `for (const x of …)`; [Producer]'s value replaces undefined. */
class NamePattern(val name: String) : Destructor {
    override val items: List<Expr> get() = listOf(NamedRef(name, null, false))

    override suspend fun collect(value: Value?, scope: EvalScope, ctx: EvalContext, producer: app.flow3.Producer?) {
        // The producer is consulted only when the value is Undefined.
        ctx.setVariable(StringValue(name), if (value == Undefined && producer != null) producer.produce(ctx) else value, scope)
    }
}

/**
 * `[a, , b = 1, ...rest]`: each of [elements] (a [DefaultedDestructor] or [RestElement])
 * picks its part of the array.
 */
class ArrayPattern(val elements: List<Destructor>) : Destructor {
    override val items: List<Expr> get() = elements.flatMap { it.items }

    override suspend fun collect(value: Value?, scope: EvalScope, ctx: EvalContext, producer: app.flow3.Producer?) {
        // The producer replaces only an Undefined whole value. A value that is neither Iterable
        // nor a string still throws.
        val source = if (value == Undefined && producer != null) producer.produce(ctx) else value
        val list = when (source) {
            is Iterable<*> -> source.map { it as Value? }
            is StringValue -> source.value.map { StringValue(it.toString()) }
            else -> ctx.throwError("${ctx.stringify(source)} is not iterable")
        }
        // Each element receives the whole list as a new ArrayObject and picks its own part, and
        // none of them gets the producer.
        for (element in elements) element.collect(ArrayObject(list.toMutableList()), scope, ctx, null)
    }
}

/** `{a, b: c = 1, ...rest}`: binds properties by key. */
class ObjectPattern(val properties: List<Pair<Expr, PatternTarget>>, val rest: String?) : Destructor {
    override fun names(): List<String> = properties.flatMap { it.second.names() } + listOfNotNull(rest)

    override suspend fun collect(value: Value?, scope: EvalScope, ctx: EvalContext, producer: app.flow3.Producer?) {
        val used = mutableListOf<Value>()
        for ((keyExpr, target) in properties) {
            // Computed keys are evaluated in order, each just before its own property is read.
            val key = propertyKey(keyExpr.execute(ctx), ctx)
            used += key
            // A null value throws a TypeError on the first property read.
            target.bind(getMember(value, key, ctx), scope, ctx)
        }
        // The rest object collects the own keys that no earlier property named: {a, ...r} from {a:
        // 1, b: 2} gives r = {b: 2}.
        if (rest != null) {
            val copy = app.builtins.ScriptObject()
            // When ownKeys does not give a List, the rest object stays empty.
            for (key in (value?.ownKeys(ctx, false) as? List<*>).orEmpty()) {
                if (key is Value && key !in used) copy.putValue(key, getMember(value, key, ctx))
            }
            ctx.setVariable(StringValue(rest), copy, scope)
        }
    }
}

/** A template string: the parts' text joined. */
class TemplateExpression(val parts: List<Expr>) : Expr() {
    /**
     * Each part is evaluated in order and converted with toText. An empty template gives the empty
     * string.
     */
    override suspend fun evaluate(ctx: EvalContext): Any? = StringValue(parts.map { ctx.toText(it.execute(ctx)) }.joinToString(""))
}
