// Stand-in for com.google.android.recaptcha:recaptcha (Google Maven only): its internal zzln, the protobuf CodedOutputStream that reCAPTCHA ships renamed; only the size helper zzA.
package com.google.android.recaptcha.internal

object zzln {
    /**
     * The number of bytes [value] takes as an unsigned varint (protobuf's computeUInt32SizeNoTag):
     * 1 for 0..127, up to 5, which is also what any negative value takes.
     */
    @JvmStatic
    fun zzA(value: Int): Int {
        return (352 - Integer.numberOfLeadingZeros(value) * 9) ushr 6
    }
}
