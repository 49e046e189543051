// Stand-in for a type under R8 name j9.r_2 (not identified, stdlib-like).
package j9

interface r_2 {
    val a: Map<Any?, Any?>

    fun a(value: Any?): Any?
}
