/*
 * Re-exports gradient types under app.properties names. Each alias is the same type, so values
 * pass between the two names without conversion.
 */
package app.properties

/** The gradient classes of app.fentevia.serializers, under the names the stroke serializer uses. */
typealias Gradient = app.fentevia.serializers.Gradient

typealias GradientSerializer = app.fentevia.serializers.GradientSerializer

/** The gradient type ("t"): 1 linear, 2 radial. */
typealias TrimType = app.fentevia.serializers.GradientType

typealias TrimTypeSerializer = app.fentevia.serializers.GradientTypeSerializer
