package f7

/** A holder of one object, [b]: the paragraph intrinsics that a span-styling lambda works on. */
class x3_2(@JvmField var b: Any?)
