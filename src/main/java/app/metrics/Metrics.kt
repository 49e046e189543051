package app.metrics

/** The number conversions of the expression getters. */
object Metrics {
    /** [value], a number, as a Float. */
    @JvmStatic
    fun toFloat(value: Any?): Float = (value as Number).toFloat()
}
