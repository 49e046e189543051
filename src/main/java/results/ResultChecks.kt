package results

/** The stdlib's ResultKt (throwOnFailure) under the name the merged lambdas call it by. */
typealias ResultChecks = app.kotlin.results.ResultKt
