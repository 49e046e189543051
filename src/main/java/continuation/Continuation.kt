package continuation

/** Stands for `kotlin.coroutines.Continuation`, under the name the decompiled frames import. */
interface Continuation<in T> : kotlin.coroutines.Continuation<T>
