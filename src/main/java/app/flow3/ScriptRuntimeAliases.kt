package app.flow3

// The R8 names the decompiled animation code uses for the script runtime (see q7/EvalContext.kt).



/** Script value helpers (`f1_2.n(text)` = the string value). */
typealias f1_2 = q7.f1_2

