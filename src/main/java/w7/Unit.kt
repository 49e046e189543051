package w7

/** kotlin.Unit under the shrunk build's name, with the Java view's [INSTANCE]. */
object Unit {
    @JvmField
    val INSTANCE: kotlin.Unit = kotlin.Unit
}
