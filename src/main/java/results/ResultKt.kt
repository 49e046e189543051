package results

/** The stdlib's ResultKt (throwOnFailure), for Kotlin callers that cannot name the facade. */
typealias ResultKt = app.kotlin.results.ResultKt
