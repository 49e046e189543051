package geometry

/** packedValue: x and y as one Long. */
val Offset.a: Long get() = packedValue
