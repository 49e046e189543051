/*
 * A polymorphic-type callback that does nothing, exposed as a static method for Java callers.
 */
package dev.gitlive.firebase.internal

/**
 * The default callbacks of gitlive's FirebaseCompositeEncoder, which keeps them private:
 * [d] is its `setPolymorphicType` default, which ignores the discriminator and type name.
 */
object FirebaseCompositeEncoderDefaults {
    @JvmStatic
    fun d(discriminator: String, type: String) {}
}
