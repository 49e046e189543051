/*
 * Dispatches a three-argument call to one of four routines chosen by target, with _self and
 * captured fixed when the object is built. Branch 0 forwards to encodeEntry. Branch 1 adds one
 * named argument to navArgument, either as a single path segment or as one call per value. Branch
 * 2 handles a pointer change for a DragGestureNode, launching DragEventLoop once and sending a
 * DragStarted delta to self.y. Any other target resolves a typeface from a SpanStyle and sets it
 * as a span on a Spannable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dev.gitlive.firebase.internal

import pointer.PlatformHelpers
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import app.compose.lambda.ComponentHolder
import f7.x3_2
import navigation.i0_2
import text.SpanStyle
import app.flow3.i1_2
import app.scroll.DragStarted
import app.scroll.DragEventLoop
import app.scroll.DragGestureNode
import text.FontWeight
import u2.u_2
import coroutines.Builders
import z1.s_2

class TripleArgDispatcher(
    @JvmField val target: Int,
    @JvmField val _self: Any?,
    @JvmField val captured: Any?
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Each branch casts its parameters to the types it expects, so a call with mismatched
     * arguments throws ClassCastException instead of returning.
     */
    override fun invoke(param0: Any?, param1: Any?, param2: Any?): Any? = when (target) {
        0 -> encodeEntry(_self as LinkedHashMap<*, *>, captured as p9.g_2, param0 as p9.g_2, param1 as Int, param2)
        1 -> {
            val map = _self as Map<*, *>
            val navArgument = captured as navigation.RouteBuilder<*>
            val index = param0 as Int
            val name = param1 as String
            val type = param2 as i0_2<*>
            // The !! throws NullPointerException when map has no entry for name.
            val args = map[name]!! as List<*>
            // An argument goes into the path only when its type is not navigation.CollectionNavType and its descriptor
            // element is required; otherwise it becomes query pairs.
            val argType = if (!(type is navigation.CollectionNavType<*>) &&
                !((navArgument.a as serial.b_2<*>).descriptor.isElementOptional(index))
            ) navigation.ParamType.PATH else navigation.ParamType.QUERY
            when (argType) {
                navigation.ParamType.PATH -> {
                    // A path argument needs exactly one value, so an empty or multi-valued list
                    // throws IllegalArgumentException.
                    if (args.size != 1) {
                        throw IllegalArgumentException("Expected one value for argument $name, found ${args.size}values instead.")
                    }
                    val value = args.first() as String
                    // Each path argument appends one slash-joined segment to the string in
                    // navArgument.c, so segments follow call order.
                    navArgument.c = navArgument.c as String + "/" + value
                }

                // Every value is passed separately: three values give three calls, and an empty
                // list gives none.
                navigation.ParamType.QUERY -> args.forEach {
                    navArgument.c(name, it as String)
                }
            }
            Unit
        }
        2 -> {
            val self = _self as DragGestureNode
            val velocityTracker = captured as a2.e_2
            val change = param0 as s_2
            val previousChange = param1 as s_2
            val offset = param2 as geometry.Offset
            self.B = 0L
            // Nothing below runs unless self.v returns true for this change.
            if (self.v.invoke(change) as Boolean) {
                // self.A stays set after the launch, so later accepted changes reuse the running
                // loop instead of starting another.
                if (!self.A) {
                    // The channel is created only when none exists, and it is in place before the
                    // loop is launched.
                    if (self.y == null) {
                        self.y = i1_2.b(Int.MAX_VALUE, 6, null)
                    }
                    self.A = true
                    Builders.launch(self.r0(), null, null, DragEventLoop(self, null), 3)
                }
                PlatformHelpers.h(velocityTracker, change, 0L)
                val delta = geometry.Offset.e(previousChange.c, offset.a)
                val channel = self.y
                channel?.y(DragStarted(delta))
            }
            Unit
        }
        else -> {
            val spannable = _self as Spannable
            val holder = captured as x3_2
            val spanStyle = param0 as SpanStyle
            val start = param1 as Int
            val end = param2 as Int

            val fontFamily = spanStyle.f
            // Missing weight, style and synthesis fall back to FontWeight.k, 0 and 65535.
            val fontWeight = spanStyle.c ?: FontWeight.k
            val fontStyle = spanStyle.d?.a ?: 0
            val synthesis = spanStyle.e?.a ?: 65535
            val textState = holder.b as y2.c_2
            val resolved = (textState.e as u2.g_2).b(fontFamily, fontWeight, fontStyle, synthesis)
            val typeface: Typeface
            // A u_2 result already holds the typeface; any other result is wrapped in a new
            // ComponentHolder, which takes the previous textState.n and then replaces it.
            if (resolved !is u_2) {
                val previousTracker = textState.n
                val tracker = ComponentHolder(resolved, previousTracker)
                textState.n = tracker
                typeface = tracker.d as Typeface
            } else {
                typeface = resolved.a as Typeface
            }
            // The span covers start inclusive to end exclusive, and SPAN_EXCLUSIVE_EXCLUSIVE keeps
            // it from growing when text is inserted at either edge.
            spannable.setSpan(
                t2.b_2(typeface, 1),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            Unit
        }
    }
}
