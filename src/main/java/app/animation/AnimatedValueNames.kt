/*
 * Gives the shape serializers short aliases for the app.fentevia.values property types;
 * AnimatablePoint goes by AnimatableVector. It also adds two companion helpers that build the
 * values used when a shape's opacity or position is absent.
 */
package app.animation

/** The Lottie property classes of app.fentevia.values, under the names the shape serializers use. */
typealias AnimatableValue = app.fentevia.values.AnimatableValue

typealias AnimatableValueSerializer = app.fentevia.values.AnimatableValueSerializer

typealias AnimatableVector = app.fentevia.values.AnimatablePoint

typealias AnimatableVectorSerializer = app.fentevia.values.AnimatablePointSerializer

/** The opacity a shape has when its "o" is absent: 100 (%), static. */
fun app.fentevia.values.AnimatableValue.Companion.defaultValue(): AnimatableValue =
    app.fentevia.values.AnimatableValueDefaults.defaultValue(this)

/** The position a shape has when its "p" is absent: the origin, static. */
fun app.fentevia.values.AnimatablePoint.Companion.defaultVector(): AnimatableVector = AnimatableVector(listOf(0f, 0f))
