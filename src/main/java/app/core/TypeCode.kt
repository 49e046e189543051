package app.core

/** The shape serializers' name for [app.fentevia.annotations.ClassAnnotation]. */
typealias TypeCode = app.fentevia.annotations.ClassAnnotation
