package annotations

/** The text layer serializer's name for [app.fentevia.annotations.ClassAnnotation]. */
typealias SerialVersion = app.fentevia.annotations.ClassAnnotation
