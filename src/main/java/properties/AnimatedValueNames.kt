/*
 * Aliases only: each name is the same class at compile time, so lookups by class see no
 * difference.
 */
package properties

/** The Lottie property classes of app.fentevia.values, under the names the text serializers use. */
typealias AlignmentValue = app.fentevia.values.AnimatablePoint

typealias AlignmentValueSerializer = app.fentevia.values.AnimatablePointSerializer

typealias TextInfo = app.fentevia.values.TextInfo

typealias TextInfoSerializer = app.fentevia.values.TextInfoSerializer
