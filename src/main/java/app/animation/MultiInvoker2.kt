/*
 * Acts as one of many two-argument functions chosen by kind. Kinds 0 to 5 work on coroutine
 * contexts: they wrap a context with animation state, join elements into text, add an element
 * while keeping the continuation interceptor last, and tally, find or install ThreadContextElement
 * values as fold steps. Kind 9 calls a Firebase encoder helper, and kinds 10 and 11 look up
 * serializers for a class and its type arguments. The remaining kinds turn text, geometry, scroll,
 * locale and saveable-state values into lists or plain values under a saveable.SaverScope, often
 * by nesting other savers from text.SaversKt.
 */
@file:OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)

package app.animation

import coroutines.install
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.StringAnnotation
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import b3.a
import b3.b
import text.a
import text.f
import text.g
import units.a
import units.b
import units.c
import saveable.a
import saveable.b
import saveable.c
import dev.gitlive.firebase.internal.FirebaseCompositeEncoderDefaults as FirebaseCompositeEncoder
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement
import geometry.a
import geometry.c
import foundation.b
import graphics.a
import graphics.b
import graphics.c
import foundation.a
import foundation.g
import text.a
import text.b
import text.c
import text.d
import text.a
import x2.a

/**
 * kind is fixed at construction, so an instance always runs the same branch. Each branch casts p1
 * and p2 to the types it expects, and a mismatched pairing throws ClassCastException.
 */
class MultiInvoker2(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val coroutineContext = p1 as CoroutineContext
                val state = p2 as model.AnimationState
                // Only pairs the context with the state inside a holder. Nothing is read from
                // either one here.
                return ContextBoundStateHolder(ContextBoundState(coroutineContext, state))
            }
            1 -> {
                val curr = p1 as String
                val ele = p2 as CoroutineContext.Element
                // Works as a fold step that joins elements with a comma. An empty accumulator
                // yields just the element's text, so adding A and then B gives "A" and then "A,
                // B".
                return if (curr == "") ele.toString() else "$curr, $ele"
            }
            2 -> {
                val ctx1 = p1 as CoroutineContext
                val ele = p2 as CoroutineContext.Element
                var ctx: CoroutineContext = ele
                val key = ele.key
                // Removing ele's key first means an element already present with that key is
                // replaced rather than duplicated. If nothing else is left, the result is ele
                // alone.
                val minusKey = ctx1.minusKey(key)
                // Keep the continuation interceptor last so it is found quickly
                if (minusKey !== EmptyCoroutineContext) {
                    val interceptor = minusKey[ContinuationInterceptor]
                    if (interceptor == null) {
                        // With no interceptor present, no reordering is needed, so ele is simply
                        // combined with the rest.
                        ctx = coroutines.CombinedContext(ele, minusKey)
                    } else {
                        // The interceptor is taken out and passed as the outer argument of coroutines.CombinedContext,
                        // keeping it last after the new element is added.
                        val left = minusKey.minusKey(ContinuationInterceptor)
                        ctx = if (left === EmptyCoroutineContext) {
                            // When the interceptor was the only element left, it is combined with
                            // ele directly.
                            coroutines.CombinedContext(interceptor, ele)
                        } else {
                            coroutines.CombinedContext(interceptor, coroutines.CombinedContext(ele, left))
                        }
                    }
                }
                return ctx
            }
            3 -> {
                val ele = p2 as CoroutineContext.Element
                // Elements that are not ThreadContextElement leave the running value untouched.
                if (ele !is ThreadContextElement<*>) return p1
                val count = p1 as? Int
                val c = count ?: 1
                // A running value that is not an Int is treated as 1, and each further thread
                // context element raises it by one, so 1 becomes 2 and then 3. A running value of
                // 0 is replaced by the element itself.
                return if (c == 0) ele else c + 1
            }
            4 -> {
                var first = p1 as ThreadContextElement<*>?
                val element = p2 as CoroutineContext.Element?
                if (first == null) {
                    // Only the first ThreadContextElement met is kept. Once first is set, later
                    // elements are ignored.
                    first = element as? ThreadContextElement<*>
                }
                return first
            }
            5 -> {
                // coroutines.ThreadState, which is not public: a cast to it fails at run time
                val threadState = p1!!
                val element = p2 as CoroutineContext.Element
                // Every ThreadContextElement is installed into the same state object. That object
                // is returned so the fold carries it on to the next element.
                if (element is ThreadContextElement<*>) install(threadState, element)
                return threadState
            }
            6 -> {
                val scope = p1 as saveable.SaverScope
                val item = p2 as text.TextFieldScrollerPosition
                // Saved as a two-item list: the value from item.a.g(), then a Boolean that is true
                // only for vertical orientation.
                return kotlin.collections.listOf(item.a.g(), (item.f.value as foundation.Orientation) == foundation.Orientation.Vertical)
            }
            7 -> {
                val scope = p1 as saveable.SaverScope
                val holder = p2 as saveable.SaveableStateHolderImpl
                val keyMap = holder.a
                val group = holder.b
                val keys = group.b
                val values = group.c
                val metadata = group.a
                val groupSize = metadata.size - 2
                // Walk the occupied slots of the scatter map, eight control bytes per metadata word
                if (groupSize >= 0) {
                    // groupSize is the index of the last metadata word scanned, so size minus one
                    // words are read. A metadata array with fewer than two words scans nothing.
                    for (i in 0..groupSize) {
                        var slot = metadata[i]
                        if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // Full words give 8 slots. For the last word, i - groupSize is 0, its
                            // inverse is -1 and -1 ushr 31 is 1, so only 7 bytes are read. For
                            // earlier words the difference is negative, its inverse is
                            // non-negative, and offset stays 8.
                            val offset = 8 - ((i - groupSize).inv() ushr 31)
                            for (j in 0 until offset) {
                                // The low byte is the current slot's control byte, and only slots
                                // whose byte is below 128 are read. The shift at the end of each
                                // pass brings the next byte down.
                                val occupied = (slot and 0xFFL) < 128L
                                if (occupied) {
                                    // The slot index is the word index times eight plus the byte
                                    // position, so word 2, byte 3 gives 19. That index is used for
                                    // both keys and values.
                                    val index = (i shl 3) + j
                                    val key = keys[index]
                                    val value = (values[index] as saveable.SaveableStateRegistry).performSave()
                                    // A registry that saves nothing has its key removed from
                                    // keyMap, so no empty entry remains for it, even one left from
                                    // earlier.
                                    if (value.isEmpty()) {
                                        keyMap.remove(key)
                                    } else {
                                        keyMap[key] = value
                                    }
                                }
                                slot = slot shr 8
                            }
                            // A partial byte count only happens on the last word, so this ends the
                            // scan there.
                            if (offset != 8) break
                        }
                        if (i == groupSize) break
                    }
                }
                // An empty result is returned as null rather than as an empty map.
                return if (keyMap.isEmpty()) null else keyMap
            }
            8 -> {
                val scope = p1 as saveable.SaverScope
                val jsonArray = p2
                // The value is returned unchanged. The scope is only cast.
                return jsonArray
            }
            9 -> {
                return FirebaseCompositeEncoder.d(p1 as String, p2 as String)
            }
            10 -> {
                val clazz = p1 as reflect.KClass
                val types = p2 as List<*>
                val tArgs = serial.SerializersKt.R(modules.SerializersModuleKt.EmptySerializersModule, types, true)!!
                // Serializers for the type arguments are resolved from an empty module. The !!
                // throws NullPointerException if R returns null, before J runs.
                return serial.SerializersKt.J(clazz, tArgs, serial.k_2(0, types))
            }
            11 -> {
                val clazz = p1 as reflect.KClass
                val types = p2 as List<*>
                val tArgs = serial.SerializersKt.R(modules.SerializersModuleKt.EmptySerializersModule, types, true)!!
                // Same as kind 10 but with 1 passed to serial.k_2; a null result from J stays null
                // instead of going through x.
                return serial.SerializersKt.J(clazz, tArgs, serial.k_2(1, types))?.let { serial.SerializersKt.x(it) }
            }
            12 -> {
                val scope = p1 as saveable.SaverScope
                val item = p2 as foundation.ScrollState
                // Only the value from item.a.g() is saved.
                return item.a.g()
            }
            13 -> {
                val scope = p1 as saveable.SaverScope
                val item = p2 as text.g_2
                // Two-item list: item.b as it is, then item.a saved through text.SaversKt.a with
                // the same scope.
                return kotlin.collections.arrayListOf(
                    item.b, text.SaversKt.save(
                        item.a, text.SaversKt.a, scope
                    )
                )
            }
            14 -> {
                val scope = p1 as saveable.SaverScope
                val item = p2 as b3.l_2
                return item.a
            }
            15 -> {
                val scope = p1 as saveable.SaverScope
                val item = p2 as b3.p_2
                // Two-item list of both fields, stored without nested savers.
                return kotlin.collections.arrayListOf(item.a, item.b)
            }
            16 -> {
                val scope = p1 as saveable.SaverScope
                val item = p2 as b3.q_2
                val saver = text.SaversKt.q
                // Both fields are wrapped as units.TextUnit and saved through the same saver, a
                // first and then b.
                return kotlin.collections.arrayListOf(
                    text.SaversKt.save(
                        units.TextUnit(item.a), saver, scope
                    ), text.SaversKt.save(
                        units.TextUnit(item.b), saver, scope
                    )
                )
            }
            17 -> {
                val scope = p1 as saveable.SaverScope
                val item = p2 as text.FontWeight
                return item.a
            }
            18 -> {
                val scope = p1 as saveable.SaverScope
                val link = p2 as LinkAnnotation.Url
                // The first item is stored as it is, and the styles in link.b go through
                // TextLinkStylesSaver.
                return kotlin.collections.arrayListOf(
                    link.a, text.SaversKt.save(
                        link.b, text.SaversKt.TextLinkStylesSaver, scope
                    )
                )
            }
            19 -> {
                val scope = p1 as saveable.SaverScope
                val item = p2 as b3.a_2
                return item.a
            }
            20 -> {
                val scope = p1 as saveable.SaverScope
                val items = p2 as List<*>
                // The list is presized to the input, and the mapped list keeps the same length and
                // order.
                val mapped = ArrayList<Any?>(items.size)
                for (item in items) {
                    // Every list element must be a text.AnnotatedStringRange; each is saved through text.SaversKt.AnnotationRangeSaver.
                    mapped.add(text.SaversKt.save(item as text.AnnotatedStringRange, text.SaversKt.AnnotationRangeSaver, scope))
                }
                return mapped
            }
            21 -> {
                val scope = p1 as saveable.SaverScope
                val item = p2 as text.TextRange
                // item.a packs two 32-bit ints into one Long, and the high half is saved first.
                // For example, a = (3L shl 32) or 7L saves [3, 7].
                return kotlin.collections.arrayListOf((item.a shr 32).toInt(), (item.a and 0xffffffffL).toInt())
            }
            22 -> {
                val scope = p1 as saveable.SaverScope
                val item = p2 as graphics.m0_2
                // Three-item list in which only item.c is stored without a nested saver.
                return kotlin.collections.arrayListOf(
                    text.SaversKt.save(
                        graphics.s_2(item.a), text.SaversKt.p, scope
                    ), text.SaversKt.save(
                        geometry.Offset(item.b), text.SaversKt.r, scope
                    ), item.c
                )
            }
            23 -> {
                val scope = p1 as saveable.SaverScope
                val value = p2 as units.TextUnit?
                val unspecified = units.TextUnit.c
                // A value equal to units.TextUnit.c is saved as false. A null value skips this check and
                // throws NullPointerException at value!!.
                if (value != null && units.TextUnit.a(value.a, unspecified)) return false
                val packed = value!!.a
                // Two items are saved, both derived from the same packed field, and the second is
                // wrapped in units.TextUnitType.
                return kotlin.collections.arrayListOf(units.TextUnit.c(packed), units.TextUnitType(units.TextUnit.b(packed)))
            }
            24 -> {
                val scope = p1 as saveable.SaverScope
                val value = p2 as geometry.Offset?
                if (value != null && geometry.Offset.c(value.a, 9205357640488583168L)) return false
                val j = value!!.a
                // The high and low 32 bits of the Long are read back as Float bit patterns, high
                // half first.
                return kotlin.collections.arrayListOf(
                    Float.fromBits((j shr 32).toInt()),
                    Float.fromBits((j and 0xffffffffL).toInt())
                )
            }
            25 -> {
                val scope = p1 as saveable.SaverScope
                val items3 = (p2 as x2.b_2).a
                val mapped3 = ArrayList<Any?>(items3.size)
                for (item in items3) {
                    // Each entry of the wrapped list goes through text.SaversKt.t. An element that
                    // is not a LocaleEntry throws ClassCastException.
                    mapped3.add(text.SaversKt.save(item as locale.LocaleEntry, text.SaversKt.t, scope))
                }
                return mapped3
            }
            26 -> {
                val scope = p1 as saveable.SaverScope
                val item = p2 as locale.LocaleEntry
                // Stored as a single language-tag String taken from item.a.
                return item.a.toLanguageTag()
            }
            27 -> {
                val scope = p1 as saveable.SaverScope
                val item = p2 as b3.i_2
                // Three-item list built from item.a, item.b and a fresh b3.g_2. The scope is
                // passed to none of them.
                return kotlin.collections.arrayListOf(
                    b3.f_2(item.a), b3.h_2(
                        item.b
                    ), b3.g_2()
                )
            }
            28 -> {
                val scope = p1 as saveable.SaverScope
                val range = p2 as text.AnnotatedStringRange
                val annotation = range.a
                // The first matching type wins, so the order of the checks decides the tag. Any
                // other annotation type throws UnsupportedOperationException.
                val tag = when (annotation) {
                    is ParagraphStyle -> text.AnnotationType.Paragraph
                    is SpanStyle -> text.AnnotationType.Span
                    is VerbatimTtsAnnotation -> text.AnnotationType.VerbatimTts
                    is UrlAnnotation -> text.AnnotationType.Url
                    is LinkAnnotation.Url -> text.AnnotationType.Link
                    is LinkAnnotation.Clickable -> text.AnnotationType.Clickable
                    is StringAnnotation -> text.AnnotationType.String
                    else -> throw UnsupportedOperationException()
                }
                // Each tag saves the annotation through its own saver, except that a String
                // annotation keeps only its a value with no saver.
                val value = when (tag) {
                    text.AnnotationType.Paragraph -> text.SaversKt.save(annotation as ParagraphStyle, text.SaversKt.g, scope)
                    text.AnnotationType.Span -> text.SaversKt.save(annotation as SpanStyle, text.SaversKt.h, scope)
                    text.AnnotationType.VerbatimTts -> text.SaversKt.save(annotation as VerbatimTtsAnnotation, text.SaversKt.c, scope)
                    text.AnnotationType.Url -> text.SaversKt.save(annotation as UrlAnnotation, text.SaversKt.d, scope)
                    text.AnnotationType.Link -> text.SaversKt.save(annotation as LinkAnnotation.Url, text.SaversKt.e, scope)
                    text.AnnotationType.Clickable -> text.SaversKt.save(annotation as LinkAnnotation.Clickable, text.SaversKt.f, scope)
                    text.AnnotationType.String -> (annotation as StringAnnotation).a
                }
                // Five-item list: the tag, the saved value, then range.b, range.c and range.d as
                // they are.
                return kotlin.collections.arrayListOf(tag, value, range.b, range.c, range.d)
            }
            else -> {
                val scope = p1 as saveable.SaverScope
                val clickable = p2 as LinkAnnotation.Clickable
                // Mirrors kind 18 for a clickable link: the a field is stored as it is, and the
                // styles go through TextLinkStylesSaver.
                return kotlin.collections.arrayListOf(
                    clickable.a,
                    text.SaversKt.save(
                        clickable.b, text.SaversKt.TextLinkStylesSaver, scope
                    )
                )
            }
        }
    }
}
