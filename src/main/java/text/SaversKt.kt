// ui-text keeps its Savers internal or private.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.ParagraphStyleSaver
import androidx.compose.ui.text.SpanStyleSaver
import androidx.compose.ui.unit.TextUnit

/**
 * ui-text's Savers (SaversKt): [save] saves a value with a saver; the fields are the savers the
 * text savers nest. The ones ui-text keeps private are read from its SaversKt class.
 */
@Suppress("UNCHECKED_CAST")
object SaversKt {
    /** save: a null [value] is saved as false. */
    fun save(value: Any?, saver: Saver<Any?, Any>, scope: SaverScope): Any =
        value?.let { with(saver) { scope.save(it) } } ?: false

    /** AnnotationRangeListSaver */
    val a: Saver<Any?, Any> = private("AnnotationRangeListSaver")

    /** AnnotationRangeSaver */
    val AnnotationRangeSaver: Saver<Any?, Any> = private("AnnotationRangeSaver")

    /** VerbatimTtsAnnotationSaver */
    val c: Saver<Any?, Any> = private("VerbatimTtsAnnotationSaver")

    /** UrlAnnotationSaver */
    val d: Saver<Any?, Any> = private("UrlAnnotationSaver")

    /** LinkSaver (LinkAnnotation.Url) */
    val e: Saver<Any?, Any> = private("LinkSaver")

    /** ClickableSaver (LinkAnnotation.Clickable) */
    val f: Saver<Any?, Any> = private("ClickableSaver")

    /**
     * ParagraphStyleSaver, widened by an unchecked cast so every field shares the one saver type
     * that save takes.
     */
    val g: Saver<Any?, Any> = ParagraphStyleSaver as Saver<Any?, Any>

    /**
     * SpanStyleSaver, widened the same way.
     */
    val h: Saver<Any?, Any> = SpanStyleSaver as Saver<Any?, Any>

    /**
     * Read as a member directly instead of by reflection, then widened like the others.
     */
    val TextLinkStylesSaver: Saver<Any?, Any> = androidx.compose.ui.text.TextLinkStylesSaver as Saver<Any?, Any>

    /**
     * Color's companion saver; this and the next three fields are per-type savers widened to the
     * shared type.
     */
    val p: Saver<Any?, Any> = Color.Saver as Saver<Any?, Any>

    val q: Saver<Any?, Any> = TextUnit.Saver as Saver<Any?, Any>

    val r: Saver<Any?, Any> = Offset.Saver as Saver<Any?, Any>

    val t: Saver<Any?, Any> = Locale.Saver as Saver<Any?, Any>

    /**
     * Reads a static field of ui-text's SaversKt class by reflection, so get takes null; the
     * fields above run in order when this object first loads, so a missing class or field throws
     * then, wrapped in ExceptionInInitializerError.
     */
    private fun private(name: String): Saver<Any?, Any> =
        Class.forName("androidx.compose.ui.text.SaversKt").getDeclaredField(name)
            .apply { isAccessible = true }.get(null) as Saver<Any?, Any>
}
