// Stand-in for ui-graphics' Android path measure (AndroidPathMeasure, n7.a_2), which Compose for
// Desktop does not have: it holds the android.graphics.PathMeasure it measures with. n7.b_2.a is the
// class-initialisation read done before one is made.
package n7

import android.graphics.PathMeasure

class a_2(@JvmField val internalPathMeasure: PathMeasure) {
    /** The length of the current contour. */
    val length: Float get() = internalPathMeasure.length
}

object b_2 {
    @JvmField val a: b_2 = this
}
