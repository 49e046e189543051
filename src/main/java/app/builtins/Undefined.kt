package app.builtins

/** The JS value undefined. */
object Undefined : Value {
    override fun key(): String = "undefined"

    override fun toString(): String = "undefined"
}

/** Another name for [Undefined]: an argument that was not given. */
typealias DefaultItem = Undefined

/** Another name for [Undefined]. */
typealias Absent = Undefined
