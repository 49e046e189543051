// Stand-in for an animation-core frame lambda (R8 motion.AwaitFrame) that does nothing but wait one frame.
package motion

class AwaitFrame(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
