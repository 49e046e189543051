/*
 * Models three decoded Lottie shape items (a gradient stroke, a rectangle and a gradient fill) and
 * resets a Compose Paint to its starting state. Each class pairs a primary constructor that has
 * defaults with a second, serializer-fed constructor that takes a presence mask, where bit 1 shl i
 * is set when element i was read. A clear bit takes the primary default. Each required element
 * goes through required with its bit, the mask of all required bits and the descriptor. The
 * stroke's required mask 0x2680 is bits 7, 9, 10 and 13 (width, start, end, gradient); the
 * rectangle's 0x20 is secondary alone, and the fill's 0xF0 is start, end, kind and gradient.
 */
package app.model2

import app.fentevia.serializers.LineJoin
import app.fentevia.serializers.LineCap
import app.fentevia.paint.PaintFactory
import app.fentevia.serializers.Extra
import app.fentevia.serializers.Gradient
import app.fentevia.serializers.GradientType
import app.fentevia.serializers.required
import app.animation.defaultVector
import app.fentevia.values.AnimatablePoint
import app.fentevia.values.AnimatableValue
import app.fentevia.values.AnimatableValueDefaults
import androidx.compose.ui.graphics.Paint
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * A gradient stroke (Lottie `"ty": "gs"`): a line of [width] with [lineCap], [lineJoin] and
 * [miterLimit], coloured by [gradient] from [start] to [end] ([trim] is its gradient type: 1
 * linear, 2 radial; [hue] / [alpha] are "h" / "a", the radial highlight), at [opacity], dashed by
 * [dashes].
 */
@Serializable(with = GradientStrokeShapeSerializer::class)
class GradientStrokeShape(
    val matchName: String? = null,
    val name: String? = null,
    val hidden: Boolean = false,
    val lineCap: LineCap = LineCap(2),
    val lineJoin: LineJoin = LineJoin(2),
    val miterLimit: Float = 0f,
    val opacity: AnimatableValue = AnimatableValueDefaults.defaultValue(AnimatableValue.Companion),
    val width: AnimatableValue,
    val dashes: List<Float>? = null,
    val start: AnimatablePoint,
    val end: AnimatablePoint,
    val hue: AnimatableValue? = null,
    val alpha: AnimatableValue? = null,
    val gradient: Gradient,
    val trim: GradientType = GradientType(1),
) {
    /** The serializer's constructor: elements whose bit in [seen] is clear take their defaults. */
    constructor(
        seen: Int, matchName: String?, name: String?, hidden: Boolean, lineCap: LineCap?, lineJoin: LineJoin?,
        miterLimit: Float, opacity: AnimatableValue?, width: AnimatableValue?, dashes: List<Float>?,
        start: AnimatablePoint?, end: AnimatablePoint?, hue: AnimatableValue?, alpha: AnimatableValue?,
        gradient: Gradient?, trim: GradientType?,
    ) : this(
        if (seen and 0x1 != 0) matchName else null, if (seen and 0x2 != 0) name else null,
        if (seen and 0x4 != 0) hidden else false, if (seen and 0x8 != 0) lineCap!! else LineCap(2),
        if (seen and 0x10 != 0) lineJoin!! else LineJoin(2), if (seen and 0x20 != 0) miterLimit else 0f,
        if (seen and 0x40 != 0) opacity!! else AnimatableValueDefaults.defaultValue(AnimatableValue.Companion),
        required(seen, 0x80, 0x2680, GradientStrokeShapeSerializer.descriptor, width)!!,
        if (seen and 0x100 != 0) dashes else null,
        required(seen, 0x200, 0x2680, GradientStrokeShapeSerializer.descriptor, start)!!,
        required(seen, 0x400, 0x2680, GradientStrokeShapeSerializer.descriptor, end)!!,
        if (seen and 0x800 != 0) hue else null, if (seen and 0x1000 != 0) alpha else null,
        required(seen, 0x2000, 0x2680, GradientStrokeShapeSerializer.descriptor, gradient)!!,
        if (seen and 0x4000 != 0) trim!! else GradientType(1),
    )

    /**
     * There are fifteen slots, one per stroke element in constructor order, so slot 8 lines up
     * with dashes. lazy builds a slot's list-of-Float serializer on first access and keeps it for
     * later reads, so the array costs nothing until a slot is used.
     */
    companion object {
        /** Slot 8: the dash lengths ("d"). */
        val lazySerializers: Array<Lazy<KSerializer<List<Float>>>> = Array(15) { lazy { ListSerializer(Float.serializer()) } }
    }
}

/**
 * A rectangle (Lottie `"ty": "rc"`): centred at [primary] ("p"), of size [secondary] ("s"), its
 * corners rounded by [reference] ("r"); [direction] 1 draws it clockwise, 3 counter-clockwise.
 */
@Serializable(with = RectShapeSerializer::class)
class RectShape(
    val matchName: String? = null,
    val name: String? = null,
    val hidden: Boolean = false,
    val direction: Int = 1,
    val primary: AnimatablePoint = app.animation.AnimatableVector.defaultVector(),
    val secondary: AnimatablePoint,
    val reference: AnimatableValue? = null,
) {
    /** The serializer's constructor: elements whose bit in [seen] is clear take their defaults. */
    constructor(
        seen: Int, matchName: String?, name: String?, hidden: Boolean, direction: Int, primary: AnimatablePoint?,
        secondary: AnimatablePoint?, setter: AnimatableValue?,
    ) : this(
        if (seen and 0x1 != 0) matchName else null, if (seen and 0x2 != 0) name else null,
        if (seen and 0x4 != 0) hidden else false, if (seen and 0x8 != 0) direction else 1,
        if (seen and 0x10 != 0) primary!! else app.animation.AnimatableVector.defaultVector(),
        required(seen, 0x20, 0x20, RectShapeSerializer.descriptor, secondary)!!,
        if (seen and 0x40 != 0) setter else null,
    )
}

/**
 * A gradient fill (Lottie `"ty": "gf"`): [gradient] from [start] to [end], [kind] its gradient
 * type code (1 linear, 2 radial), at [opacity], with fill rule [extra]; [paint] is what it draws
 * with.
 */
@Serializable(with = GradientFillShapeSerializer::class)
class GradientFillShape(
    val matchName: String? = null,
    val name: String? = null,
    val hidden: Boolean = false,
    val opacity: AnimatableValue = AnimatableValueDefaults.defaultValue(AnimatableValue.Companion),
    val start: AnimatablePoint,
    val end: AnimatablePoint,
    val kind: Byte,
    val gradient: Gradient,
    val extra: Extra? = null,
    val paint: Paint = PaintFactory.create(),
) {
    /** The serializer's constructor: elements whose bit in [seen] is clear take their defaults. */
    constructor(
        seen: Int, matchName: String?, name: String?, hidden: Boolean, opacity: AnimatableValue?,
        start: AnimatablePoint?, end: AnimatablePoint?, kind: GradientType?, gradient: Gradient?, extra: Extra?, paint: Paint?,
    ) : this(
        if (seen and 0x1 != 0) matchName else null, if (seen and 0x2 != 0) name else null,
        if (seen and 0x4 != 0) hidden else false,
        if (seen and 0x8 != 0) opacity!! else AnimatableValueDefaults.defaultValue(AnimatableValue.Companion),
        required(seen, 0x10, 0xF0, GradientFillShapeSerializer.descriptor, start)!!,
        required(seen, 0x20, 0xF0, GradientFillShapeSerializer.descriptor, end)!!,
        required(seen, 0x40, 0xF0, GradientFillShapeSerializer.descriptor, kind)!!.value,
        required(seen, 0x80, 0xF0, GradientFillShapeSerializer.descriptor, gradient)!!,
        if (seen and 0x100 != 0) extra else null,
        if (seen and 0x200 != 0) paint!! else PaintFactory.create(),
    )

    /**
     * There are ten slots, one per fill element, so slot 9 matches paint. Each
     * PolymorphicSerializer picks the concrete Paint class from those registered in the
     * serializers module at decode time, and it is made only when its slot is first read.
     */
    companion object {
        /** Slot 9: the paint, found among the registered Paint classes. */
        val lazyChildSerializers: Array<Lazy<KSerializer<*>>> = Array(10) { lazy { PolymorphicSerializer(Paint::class) } }
    }
}

/** Puts [this] paint back as [PaintFactory.create] makes it. */
fun Paint.reset() {
    // Every property a draw can change is set back, including shader, colorFilter and pathEffect,
    // so a reused Paint carries no gradient, filter or dash from its last use into the next; alpha
    // 1f is fully opaque on Compose's 0 to 1 scale.
    alpha = 1f
    // Black with SrcOver blending draws opaque black over what lies beneath until a user sets its
    // own colour or shader.
    color = androidx.compose.ui.graphics.Color.Black
    blendMode = androidx.compose.ui.graphics.BlendMode.SrcOver
    style = androidx.compose.ui.graphics.PaintingStyle.Fill
    // With a width of zero and Fill style, a later stroke must set both style and strokeWidth
    // itself.
    strokeWidth = 0f
    shader = null
    colorFilter = null
    pathEffect = null
    isAntiAlias = true
}
