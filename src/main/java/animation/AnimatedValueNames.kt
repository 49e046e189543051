/*
 * Type aliases only: the mask serializer uses these shorter names for the app.fentevia.values
 * types, which add no behavior.
 */
package animation

/** The Lottie property classes of app.fentevia.values, under the names the mask serializer uses. */
typealias AnimatableValue = app.fentevia.values.AnimatableValue

typealias AnimatableValueSerializer = app.fentevia.values.AnimatableValueSerializer

typealias ShapePath = app.fentevia.values.ShapePath

typealias ShapePathSerializer = app.fentevia.values.ShapePathSerializer
