package app.builtins

import app.flow3.EvalContext


/** read: the Kotlin value this JS value stands for (a promise's job). */
fun Value.q(ctx: EvalContext?): Any? = read(ctx!!)
