package reflect

/** The stdlib's KClass, of any class. */
typealias KClass = kotlin.reflect.KClass<*>
