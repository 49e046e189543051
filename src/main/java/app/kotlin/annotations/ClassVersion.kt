package app.kotlin.annotations

/** The solid layer serializer's name for [app.fentevia.annotations.ClassAnnotation]. */
typealias ClassVersion = app.fentevia.annotations.ClassAnnotation
