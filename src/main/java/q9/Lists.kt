package q9

/** listOf(element) */
fun b_2.E(element: Any?): List<Any?> = listOf(element)
