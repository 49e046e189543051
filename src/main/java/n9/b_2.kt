package n9

typealias b_2<T> = kotlinx.serialization.KSerializer<T>
