// Stand-in for a type (not identified, stdlib-like).
package j9

interface r_2 {
    val a: Map<Any?, Any?>

    fun a(value: Any?): Any?
}
