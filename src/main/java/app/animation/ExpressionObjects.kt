package app.animation

import app.builtins.Value
import app.flow3.AppHelpers
import app.flow3.EvalContext
import common.Operations
import model.AnimationData

/** The file's layers, as the expression `thisComp` lists them. */
val AnimationData.items: List<Any> get() = layers

/** A script object's default property read: [key] on [target], then along its prototypes. */
suspend fun Operations.defaultLoad(target: Value, key: Value?, ctx: EvalContext): Any? =
    AppHelpers.getProperty(target, key, ctx)

/** A script object's default own keys: none. */
fun Operations.defaultApply(ctx: EvalContext): Any? = emptyList<Value?>()
