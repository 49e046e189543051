// Stand-in for androidx.emoji2's flatbuffers Utf8: the process-wide default
// decoder (b) that the first table reader creates. emoji2 is not served.
package r2

class f_2(val kind: Int) {
    companion object {
        /** The shared default, null until a reader sets it. */
        @JvmField var b: f_2? = null
    }
}
