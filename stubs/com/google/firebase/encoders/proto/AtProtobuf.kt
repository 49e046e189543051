// Stand-in for com.google.firebase:firebase-encoders-proto (Google Maven only): the @Protobuf field annotation and AtProtobuf, which builds one.
package com.google.firebase.encoders.proto

/** The protobuf field number a field is written under. */
@Retention(AnnotationRetention.RUNTIME)
annotation class Protobuf(val tag: Int)

/** Builds a [Protobuf] annotation value; the tag is 0 until [tag] sets it. */
class AtProtobuf private constructor() {
    private var tag = 0

    fun tag(tag: Int): AtProtobuf {
        this.tag = tag
        return this
    }

    /**
     * Only a tag is built; Firebase's Protobuf also carries an intEncoding.
     */
    fun build(): Protobuf {
        return Protobuf(tag)
    }

    companion object {
        @JvmStatic
        fun builder(): AtProtobuf {
            return AtProtobuf()
        }
    }
}
