package app.flow3

// The R8 names the decompiled animation code uses for the script runtime (see q7/g1_2.kt).

/** A script runtime (its scope API). */
typealias g1_2 = EvalContext

/** A declaration's kind (`u1_2.Const`). */
typealias u1_2 = EvalScope

/** Script value helpers (`f1_2.n(text)` = the string value). */
typealias f1_2 = q7.f1_2

/** A compiled script. */
typealias e1_2 = BodyFactory
