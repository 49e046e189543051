/*
 * Holds stateless helpers: hash-accumulation steps of the form (seed + value.hashCode()) *
 * multiplier, string concatenation that returns either a finished String or a StringBuilder for
 * more appends, boxing helpers, null-check helpers that throw, a protobuf field-tag builder and a
 * closer that picks the release call by runtime type. Only the append helpers change an argument,
 * by writing into the builder they are given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.animation

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log
import com.google.android.recaptcha.internal.zzln
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

object CommonUtils 
{
    // True when the bundle has an entry under key, even one holding null.
    fun bundleHasKey(bundle: Bundle, name: String, label: String, tag: String, key: String): Boolean {
        return bundle.containsKey(key)
    }

    fun concatStrings(s: String, s1: String): String {
        return StringBuilder(s).append(s1).toString()
    }

    // Int overflow wraps silently; with the same formula in hashString, (0, 31, "a") gives (0 +
    // 97) * 31 = 3007.
    fun hashFloat(f: Float, i: Int, i1: Int): Int {
        return (i + f.hashCode()) * i1
    }

    // Adds rather than multiplies: zzln.zzA applied to i, plus i1, plus i2.
    fun hashInt(i: Int, i1: Int, i2: Int): Int {
        return zzln.zzA(i) + i1 + i2
    }
fun hashLong(i: Int, i1: Int, l: Long): Int {
        return (i + l.hashCode()) * i1
    }

    fun hashString(i: Int, i1: Int, s: String): Int {
        return (i + s.hashCode()) * i1
    }

    fun hashKey(i: Int, i1: Int, key: androidx.compose.ui.text.TextStyle): Int {
        return (i + key.hashCode()) * i1
    }
    // true hashes to 1231, so hashBoolean(0, 31, true) is 1231 * 31 = 38161.
    fun hashBoolean(i: Int, i1: Int, z: Boolean): Int {
        return (i + z.hashCode()) * i1
    }

    // Throws only when o is a Result failure, rethrowing its exception; otherwise it returns a new
    // KotlinNothingValueException without throwing it.
    fun requireNonNullFragment(o: Any?): KotlinNothingValueException {
        Result<Any?>(o).throwOnFailure()
        return KotlinNothingValueException()
    }

    fun newFragmentWithTag(s: String): KotlinNothingValueException {
        androidx.compose.ui.internal.throwIllegalStateExceptionForNullCheck(s)
        return KotlinNothingValueException()
    }
    fun withTag(i: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        return builder.withProperty(AtProtobuf.builder().tag(i).build()).build()
    }
// Appends in the order s, i, s1, i1, so concatWithInts("w=", 3, 4, ",h=") gives "w=3,h=4".
fun concatWithInts(s: String, i: Int, i1: Int, s1: String): String {
        return StringBuilder(s).append(i).append(s1).append(i1).toString()
    }

    fun concatTwo(s: String, s1: String): String {
        return s + s1
    }

    fun concatThree(s: String, s1: String, s2: String): String {
        return s + s1 + s2
    }

    fun concatFive(s: String, s1: String, s2: String, s3: String, s4: String): String {
        return StringBuilder(s).append(s1).append(s2).append(s3).append(s4).toString()
    }
    // Writes into the caller's builder and returns its whole contents, not only the two values
    // appended here.
    fun appendFloatChar(
        builder: StringBuilder,
        f: Float,
        c: Char
    ): String {
        builder.append(f)
        builder.append(c)
        return builder.toString()
    }

 fun appendIntChar(
        builder: StringBuilder,
        i: Int,
        c: Char
    ): String {
        builder.append(i)
        builder.append(c)
        return builder.toString()
    }

    fun appendTwoStrings(
        builder: StringBuilder,
        s: String,
        s1: String
    ): String {
        builder.append(s)
        builder.append(s1)
        return builder.toString()
    }
     fun builderIntStrings(i: Int, s: String, s1: String): StringBuilder {
        return StringBuilder(s).append(i).append(s1)
    }
        fun builderThreeStrings(s: String, s1: String, s2: String): StringBuilder {
        return StringBuilder(s).append(s1).append(s2)
    }

    fun builderFiveStrings(s: String, s1: String, s2: String, s3: String, s4: String): StringBuilder {
        return StringBuilder(s).append(s1).append(s2).append(s3).append(s4)
    }

    // Uses the runtime class of o, not its static type; a class with no serializer makes the
    // lookup throw.
    fun getKotlinClass(o: Any): KSerializer<*> {
        return o::class.serializer()
    }
fun boxFloat(f: Float): Any {
        return kotlin.coroutines.jvm.internal.boxFloat(f)
    }

    fun boxInt(i: Int): Any {
        return kotlin.coroutines.jvm.internal.boxInt(i)
    }

    // Only i == 0 throws, as a NullPointerException naming parameter s; any other i returns.
    fun requireNonNull(i: Int, s: String) {
        if (i == 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, s)
        }
    }
    fun configureAdapter(
        i: Int,
        r: androidx.compose.runtime.Composer,
        i1: Int,
        g: androidx.compose.ui.node.ComposeUiNode.(Int) -> Unit
    ) {
        r.updateRememberedValue(i)
        r.apply(i1, g)
    }

    // A null argument matches no branch and ends in IllegalArgumentException.
    fun closeQuietly(closeable: AutoCloseable?) {
        if (closeable is AutoCloseable) {
            closeable.close()
        } else if (closeable is ExecutorService) {
            // The shared common pool is left running; any other executor is shut down and waited
            // on.
            if (closeable as ExecutorService !== ForkJoinPool.commonPool()) {
                val executorService = closeable
                var z = executorService.isTerminated
                if (!z) {
                    executorService.shutdown()
                    var z2 = false
                    // Waits in one-day rounds until terminated; the first interrupt triggers
                    // shutdownNow once, and later ones only repeat the wait.
                    while (!z) {
                        try {
                            z = executorService.awaitTermination(1L, TimeUnit.DAYS)
                        } catch (unused: InterruptedException) {
                            if (!z2) {
                                executorService.shutdownNow()
                                z2 = true
                            }
                        }
                    }
                    // Restores the interrupt that the loop swallowed, so the caller still sees it.
                    if (z2) {
                        Thread.currentThread().interrupt()
                        return
                    }
                    return
                }
                return
            }
            return
        } else if (closeable is TypedArray) {
            closeable.recycle()
        } else if (closeable is MediaMetadataRetriever) {
            closeable.release()
        } else if (closeable is MediaDrm) {
            closeable.release()
        } else {
            throw IllegalArgumentException()
        }
    }

    // s2 is the log tag; the message is s followed by s1.
    fun logError(s: String, s1: String, s2: String) {
        Log.e(s2, concatStrings(s, s1))
    }
}
