package app.core

/** The effect-value serializers' name for [app.fentevia.annotations.ClassAnnotation]. */
typealias SerialAnnotation = app.fentevia.annotations.ClassAnnotation
