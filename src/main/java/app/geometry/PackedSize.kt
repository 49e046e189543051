package app.geometry

/**
 * ui-geometry's Size as the Long it packs width (high 32 bits) and height into; a class rather
 * than Size itself, so that a field of this type can be a plain JVM field.
 */
data class PackedSize(val packedValue: Long)
