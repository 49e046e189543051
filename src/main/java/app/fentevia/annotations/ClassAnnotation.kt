package app.fentevia.annotations

/**
 * The class annotation that the model serializers push onto their descriptors, with the model's
 * [version]; code that reads `descriptor.annotations` sees it.
 */
@Target(AnnotationTarget.CLASS)
annotation class ClassAnnotation(val version: Int)
