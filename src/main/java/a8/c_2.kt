package a8

/** The decompiled frames' name for a continuation (R8's a8.c_2). */
typealias c_2 = kotlin.coroutines.Continuation<Any?>
