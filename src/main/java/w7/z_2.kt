package w7

/** kotlin.Unit under the shrunk build's name; [a] is its instance. */
object z_2 {
    @JvmField
    val a: Unit = Unit
}
