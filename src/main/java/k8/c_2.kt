package k8

/** A one-argument function (R8's k8.c_2). */
typealias c_2 = kotlin.Function1<Any?, Any?>
