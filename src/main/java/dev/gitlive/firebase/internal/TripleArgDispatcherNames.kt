/*
 * Short-named accessors for internals of Compose geometry, pointer input, text styles and font
 * resolution, plus a map setter for Firebase encoding and a channel send. Offsets travel as packed
 * Longs: e rebuilds an Offset from each Long, subtracts them and packs the result again. Font
 * style and synthesis travel as plain Ints and are wrapped back into their value classes before
 * resolve is called. encodeEntry keys each value by its element name, so writing the same index
 * twice overwrites the earlier value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dev.gitlive.firebase.internal

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.runtime.State
import app.compose.lambda.ComponentHolder
import kotlinx.coroutines.channels.SendChannel
import kotlinx.serialization.descriptors.SerialDescriptor

// The members of library classes in
// TripleArgDispatcher.

/** gitlive's encodeAsMap setter: [value] goes into [map] under the name of element [index] of [descriptor]. */
@Suppress("UNCHECKED_CAST")
internal fun encodeEntry(
    map: LinkedHashMap<*, *>,
    descriptor: SerialDescriptor,
    elementDescriptor: SerialDescriptor,
    index: Int,
    value: Any?
) {
    (map as LinkedHashMap<Any?, Any?>)[descriptor.getElementName(index)] = value
}

/** Offset.packedValue. */
internal val Offset.a: Long
    get() = packedValue

/** Offset minus, on packed values. */
internal fun Offset.Companion.e(first: Long, second: Long): Long = (Offset(first) - Offset(second)).packedValue

/** PointerInputChange.position, packed. */
internal val PointerInputChange.c: Long
    get() = position.packedValue

/** trySend. */
internal fun <E> SendChannel<E>.y(element: E) = trySend(element)

/** FontWeight.Normal. */
internal val FontWeight.Companion.k: FontWeight
    get() = Normal

/**
 * The span's font family, weight, style and synthesis; each is null when the span leaves it unset.
 */
internal val SpanStyle.f: FontFamily?
    get() = fontFamily

internal val SpanStyle.c: FontWeight?
    get() = fontWeight

internal val SpanStyle.d: FontStyle?
    get() = fontStyle

internal val SpanStyle.e: FontSynthesis?
    get() = fontSynthesis

/**
 * FontStyle and FontSynthesis as their raw Ints, the form that b takes back.
 */
internal val FontStyle.a: Int
    get() = value

internal val FontSynthesis.a: Int
    get() = value

/** FontFamily.Resolver.resolve with the style and synthesis as their Int values. */
internal fun FontFamily.Resolver.b(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): State<Any> =
    resolve(family, weight, FontStyle(style), FontSynthesis(synthesis))

/** TypefaceResult.Immutable.value. */
internal val TypefaceResult.Immutable.a: Any
    get() = value

/** The typeface a dirty tracker (ComponentHolder kind 22) holds: its third slot. */
internal val ComponentHolder.d: Any?
    get() = third
