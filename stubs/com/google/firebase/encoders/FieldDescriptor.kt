// Stand-in for com.google.firebase:firebase-encoders (Google Maven only): FieldDescriptor, a field's name and the annotations that tell an encoder how to write it.
package com.google.firebase.encoders

/**
 * A field named [name] with its properties, one annotation per annotation type; [getProperty] is
 * null for a type that was not given.
 */
class FieldDescriptor private constructor(
    val name: String,
    private val properties: Map<Class<*>, Annotation>
) {
    /**
     * equals and hashCode are not overridden here, unlike Firebase's FieldDescriptor, which
     * compares name and properties.
     */
    fun <T : Annotation> getProperty(type: Class<T>): T? {
        return properties[type]?.let(type::cast)
    }

    class Builder internal constructor(private val name: String) {
        private val properties = LinkedHashMap<Class<*>, Annotation>()

        /** Adds [value] under its annotation type, replacing one of the same type. */
        fun <T : Annotation> withProperty(value: T): Builder {
            properties[value.annotationClass.java] = value
            return this
        }

        fun build(): FieldDescriptor {
            return FieldDescriptor(name, LinkedHashMap(properties))
        }
    }

    companion object {
        @JvmStatic
        fun builder(name: String): Builder {
            return Builder(name)
        }
    }
}
