/*
 * Re-exports two property types and their serializers from app.fentevia.values under this package,
 * so the text models can import them locally.
 */
package fentevia.values

/** The Lottie property classes of app.fentevia.values, under the names the text serializers use. */
typealias AnimatableValue = app.fentevia.values.AnimatableValue

typealias AnimatableValueSerializer = app.fentevia.values.AnimatableValueSerializer

typealias ColorValue = app.fentevia.values.ColorValue

typealias ColorSerializer = app.fentevia.values.ColorSerializer
