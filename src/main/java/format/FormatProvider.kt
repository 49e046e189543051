// SavedStateHandlesVM and BackStackEntryIdViewModel are internal to lifecycle and navigation-compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package format

import actions.ActionCallback

import android.graphics.PathMeasure

import f7.v2_2

import format.core.FormatListBuilder

import graphics.e
import graphics.f
import graphics.g


/**
 * A zero-argument factory whose kind selects what to build. Kind 5 returns the existing
 * TraverseKey.instance. Kinds 7, 9, 13 and 17, and any kind without its own branch, all return
 * v2_2(3).
 */
class FormatProvider(val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // Builds hour, ':' and minute. ParseAction(0), when run on this builder, appends ':',
            // the seconds and an optional '.' plus fraction after the minutes.
            0 -> {
                val builder = FormatListBuilder(0)
                val b = TimeFormatBuilder(builder)
                b.appendHour()
                FormatBuilders.char(b, ':')
                b.appendMinute()
                FormatBuilders.alternativeParsing(b, arrayOf(ActionCallback(29)), ParseAction(0))
                val formats = b.build()
                return TimeFormat(formats)
            }
            // Kinds 1 and 2 differ only in their ParseAction pair. Actions 4 and 6 both append a
            // literal 'z'. Action 5 adds an optional section around ParseAction(8), which is hours
            // ':' minutes with optional ':' seconds. Action 7 adds one around ParseAction(9),
            // which is hours, then optional minutes, then optional seconds, with no colons.
            1 -> {
                val builder = FormatListBuilder(0)
                val b: FormatBuilder = UtcFormatBuilder(builder)
                FormatBuilders.alternativeParsing(b, arrayOf(ParseAction(4)), ParseAction(5))
                val formats = b.build()
                return UtcOffsetFormat(formats)
            }
            2 -> {
                val builder = FormatListBuilder(0)
                val b: FormatBuilder = UtcFormatBuilder(builder)
                FormatBuilders.alternativeParsing(b, arrayOf(ParseAction(6)), ParseAction(7))
                val formats = b.build()
                return UtcOffsetFormat(formats)
            }
            // Hours followed directly by minutes, with no separator, no seconds and no alternative
            // parsing.
            3 -> {
                val builder = FormatListBuilder(0)
                val b = UtcFormatBuilder(builder)
                UtcFormatBuilder.appendOffsetHours(b)
                UtcFormatBuilder.appendOffsetMinutes(b)
                val formats = b.build()
                return UtcOffsetFormat(formats)
            }
            // Two fields joined by '-', leading field first, returned as a DashedFormat.
            4 -> {
                val builder = FormatListBuilder(0)
                val b = YearMonthFormatBuilder(builder)
                b.appendLeadingField()
                FormatBuilders.char(b, '-')
                b.appendTrailingField()
                val formats = b.build()
                return DashedFormat(formats)
            }
            5 -> {
                return foundation.TraverseKey.instance
            }
            // These five kinds build the same serializer shape and differ only in the EffectKind
            // number passed down.
            6 -> return effectValueSerializer(3)
            8 -> return effectValueSerializer(4)
            12 -> return effectValueSerializer(6)
            15 -> return effectValueSerializer(7)
            16 -> return effectValueSerializer(8)
            // The subclass and serializer arrays line up entry by entry, so both must keep the
            // same length and order.
            14 -> {
                val baseClass = j7.p0::class
                val subclasses = arrayOf(
                    j7.c_2::class, j7.f_2::class, j7.j0_2::class, j7.o0::class, j7.u0_2::class
                )
                val serializers = arrayOf(j7.a_2.a, j7.d_2.a, j7.h0_2.a, j7.m0_2.a, j7.s0_2.a)
                val annotations = arrayOf<Annotation>(model.EffectKind(7))
                val serializer = serial.SealedClassSerializer(
                    "io.github.alexzhirkevich.fentevia.internal.effects.LayerEffect", baseClass, subclasses,
                    serializers
                )
                // The EffectKind(7) annotation is set through field b after the serializer is
                // constructed.
                serializer.b = collections.ArraysKt.asList(annotations)
                return serializer
            }
            7, 9, 13, 17 -> return v2_2(3)
            10, 11 -> return f7.q2_2.serializer()
            18 -> return androidx.lifecycle.z0_2()
            19 -> {
                val w = androidx.room.InitializerViewModelFactoryBuilder(1)
                val g = ParseAction(17)
                w.a(navigation.BackStackEntryIdViewModel::class, g)
                return w.c()
            }
            // Kinds 20 to 22 each get a new ArrayListSerializer over the same element serializer.
            20, 21, 22 -> {
                val c = serial.b0_2.c
                return serial.ArrayListSerializer(c, 0)
            }
            23 -> {
                n7.b_2.a
                // Each call wraps a new PathMeasure, so results never share measuring state.
                val measure = PathMeasure()
                return n7.a_2(measure)
            }
            24 -> {
                val a1 = l7.s_2.a
                return serial.ArrayListSerializer(a1, 0)
            }
            25 -> {
                // Kinds 25 to 27 each create a new Paint and call e() and f() with 0, 6 or 8. Kind
                // 25 calls e() before f(); kinds 26 and 27 call it after.
                val g = graphics.PaintFactory.Paint()
                g.e()
                g.f(0)
                return g
            }
            26 -> {
                val g = graphics.PaintFactory.Paint()
                g.f(6)
                g.e()
                return g
            }
            27 -> {
                val g = graphics.PaintFactory.Paint()
                g.f(8)
                g.e()
                return g
            }
            28 -> {
                // Kind 28 only calls g with graphics.s_2.e and skips e() and f().
                val g = graphics.PaintFactory.Paint()
                g.g(graphics.s_2.e)
                return g
            }
            else -> return v2_2(3)
        }
    }

    // Polymorphic serializer for the effect values; only the class annotation differs between uses
    private fun effectValueSerializer(annotationKind: Int): Any {
        // Eight subclasses are paired by position with the eight serializers below, and a new
        // serializer is built on every call.
        val baseClass = j7.g0_2::class
        val subclasses = arrayOf(
            j7.i_2::class, j7.l_2::class, j7.o_2::class, j7.s_2::class,
            j7.v_2::class, j7.z_2::class, j7.c0_2::class, j7.f0_2::class
        )
        val serializers = arrayOf(j7.g_2.a, j7.j_2.a, j7.m_2.a, j7.q_2.a, j7.t_2.a, j7.w_2.a, j7.a0_2.a, j7.d0_2.a)
        val annotations = arrayOf<Annotation>(model.EffectKind(annotationKind))
        val serializer = serial.SealedClassSerializer(
            "io.github.alexzhirkevich.fentevia.internal.effects.EffectValue", baseClass, subclasses, serializers
        )
        // The annotation list goes on through field b after construction, as in kind 14.
        serializer.b = collections.ArraysKt.asList(annotations)
        // Unlike kind 14, this serializer is wrapped by serial.ArrayListSerializer before it is returned.
        return serial.ArrayListSerializer(serializer, 0)
    }
}
