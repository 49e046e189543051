// BackStackEntryIdViewModel is internal to navigation-compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package format

import android.content.Context
import android.content.ContextWrapper

import format.core.FractionFormat
import format.intermediate.ParsePosition

import motion.SeekableStateObserver

import androidx.lifecycle.b
import snapshots.c
import navigation.b
import navigation.c
import navigation.f
import navigation.o
import motion.a


/**
 * A one-argument callback whose kind selects the action. Kinds 0 to 10 append pieces to a time or
 * UTC-offset builder and return Unit. Most later kinds cast the argument to a context, navigation,
 * parse-position or motion type. An argument of the wrong type throws ClassCastException.
 */
class ParseAction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            // Continues after the minutes with ':' and the seconds, then an optional tail built by
            // kind 1.
            0 -> {
                val m = o as TimeFormatBuilder

                FormatBuilders.char(m, ':')
                m.appendSecond()
                FormatBuilders.optional(m, "", ParseAction(1))
                return Unit
            }
            1 -> {
                val m = o as TimeFormatBuilder
                FormatBuilders.char(m, '.')
                // Each call creates a new FractionFormatState, so no two formats share one.
                m.addFormat(FractionFormat(FractionFormatState()))
                return Unit
            }
            // Kinds 2 and 3 add the seconds tail. Kind 2 puts ':' first and matches the colon
            // layout of kind 8. Kind 3 has no separator and matches the compact layout of kind 10.
            2 -> {
                val b = o as UtcFormatBuilder
                FormatBuilders.char(b, ':')
                UtcFormatBuilder.appendOffsetSeconds(b)
                return Unit
            }
            3 -> {
                val b = o as UtcFormatBuilder
                UtcFormatBuilder.appendOffsetSeconds(b)
                return Unit
            }
            // Identical to kind 6: a lowercase 'z' literal.
            4 -> {
                val b = o as UtcFormatBuilder
                b.appendLiteral("z")
                return Unit
            }
            5 -> {
                val b = o as UtcFormatBuilder
                // The numeric offset sits in an optional section given the string "Z". Its body,
                // kind 8, uses the colon layout; kind 7 uses kind 9 instead.
                FormatBuilders.optional(b, "Z", ParseAction(8))
                return Unit
            }
            6 -> {
                val b = o as UtcFormatBuilder
                b.appendLiteral("z")
                return Unit
            }
            7 -> {
                val b = o as UtcFormatBuilder
                FormatBuilders.optional(b, "Z", ParseAction(9))
                return Unit
            }
            8 -> {
                val b = o as UtcFormatBuilder
                UtcFormatBuilder.appendOffsetHours(b)
                FormatBuilders.char(b, ':')
                UtcFormatBuilder.appendOffsetMinutes(b)
                FormatBuilders.optional(b, "", ParseAction(2))
                return Unit
            }
            9 -> {
                val b = o as UtcFormatBuilder
                UtcFormatBuilder.appendOffsetHours(b)
                // Nested optionals mean seconds can appear only when minutes did: hours, then
                // optional minutes, then optional seconds inside them.
                FormatBuilders.optional(b, "", ParseAction(10))
                return Unit
            }
            10 -> {
                val b = o as UtcFormatBuilder
                UtcFormatBuilder.appendOffsetMinutes(b)
                FormatBuilders.optional(b, "", ParseAction(3))
                return Unit
            }
            11, 12 -> {
                // Kinds 11 and 12 unwrap one ContextWrapper layer; a Context that is not a wrapper
                // yields null.
                val context = o as Context
                return if (context is ContextWrapper) context.baseContext else null
            }
            13 -> {
                return navigation.n_2()
            }
            14 -> {
                val u = o as navigation.NavDestination
                return u.c
            }
            15 -> {
                val u = o as navigation.NavDestination
                // Only a navigation.w_2 yields a value, from u.f.o applied to its own u.f.b; every
                // other destination gives null.
                return if (u is navigation.w_2) u.f.o(u.f.b) else null
            }
            16 -> {
                val e = o as navigation.PopUpToBuilder
                // Kinds 16 and 18 set different flags on the builder: b here, c in kind 18.
                e.b = true
                return Unit
            }
            17 -> {
                val b = o as c4.b_2
                // FormatProvider kind 19 registers this as the initializer for
                // BackStackEntryIdViewModel, built from what SavedStateHandleHelpers.b returns for
                // b.
                return navigation.BackStackEntryIdViewModel(androidx.lifecycle.SavedStateHandleHelpers.b(b))
            }
            18 -> {
                val e = o as navigation.PopUpToBuilder
                e.c = true
                return Unit
            }
            19, 20 -> {
                val u = o as navigation.NavDestination
                val c = u.c
                // u.c is returned only when its f.b equals u.b.a; a null u.c or a mismatch both
                // give null.
                return if (c == null || c.f.b != u.b.a) null else c
            }
            21 -> {
                val u = o as navigation.NavDestination
                return u.b.a
            }
            22 -> {
                // Kinds 22, 23 and 25 ignore the argument and return Unit.
                return Unit
            }
            23 -> {
                return Unit
            }
            24 -> {
                val j = o as ParsePosition
                // For example, position 4 with message X gives "position 4: 'X'".
                return "position ${j.position}: '${j.message()}'"
            }
            25 -> {
                return Unit
            }
            26 -> {
                val z = o as motion.SeekableTransitionState
                // Records z.f before and after the observer call, and the branch below runs only
                // if that call changed it.
                val f = z.f
                (SeekableStateObserver.b.value as snapshots.SnapshotStateObserver).c(z, SeekableStateObserver.a, z.g)
                val f1 = z.f
                if (f != f1) {
                    val n = z.n_3
                    if (n != null) {
                        // When n is pending and n.a exceeds the new f, z.o() runs. Otherwise n.g
                        // takes the new f, and if n.b is null, n.h comes from (1 - n.e.a(0)) * f.
                        // For example, n.e.a(0) = 0.25 and f = 400 give S(300.0).
                        if (n.a > f1) {
                            z.o()
                        } else {
                            n.g = f1

                            if (n.b == null)
                                n.h = m8.b_2.S((1.0 - n.e.a(0)) * z.f)
                        }
                    }
                    else if (f1 != 0L)
                        // With no n pending, z.r() runs only when the new f is nonzero.
                        z.r()
                }
                return Unit
            }
            27 -> {
                (o as () -> Any?).invoke()
                return Unit
            }
            28 -> {
                val f = o as Float
                return motion.FloatValue(f)
            }
            else -> {
                // Every kind without its own branch expects an Int and throws ClassCastException
                // on any other argument.
                val i = o as Int
                return motion.FloatValue(i)
            }
        }
    }
}
