/*
 * Wraps the ReferenceException constructor as a one-argument function object, so callers can build
 * the exception from any value through FACTORY.
 */
package app.flow4

import app.builtins.ReferenceException

class ReferenceExceptionFactory(referencedClass: Class<*>) : kotlin.jvm.internal.FunctionReferenceImpl(1, referencedClass, "<init>", "<init>(Ljava/lang/Object;)V", 0), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return ReferenceException(p1)
    }

    companion object {
        val FACTORY = ReferenceExceptionFactory(ReferenceException::class.java)
    }
}
