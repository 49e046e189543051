/*
 * Aliases that fix every parameter and the result to Any?, so callers cast arguments and results
 * themselves.
 */
package lambdas

/** The stdlib's function types as the merged lambdas use them, of any types. */
typealias Function1 = kotlin.Function1<Any?, Any?>

typealias Function2 = kotlin.Function2<Any?, Any?, Any?>

typealias Function4 = kotlin.Function4<Any?, Any?, Any?, Any?, Any?>

/** A three-argument function: detectTapGestures' onPress (receiver, offset, continuation). */
typealias Function3 = kotlin.Function3<Any?, Any?, Any?, Any?>
