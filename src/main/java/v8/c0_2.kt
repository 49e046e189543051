package v8

typealias c0_2 = kotlinx.coroutines.CoroutineScope
