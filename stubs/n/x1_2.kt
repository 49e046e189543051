// Stand-in for an animation-core frame lambda (R8 n.x1_2) that does nothing but wait one frame.
package n

class x1_2(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
