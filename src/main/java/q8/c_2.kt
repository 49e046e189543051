package q8

/** The stdlib's KClass, of any class. */
typealias c_2 = kotlin.reflect.KClass<*>
