/*
 * Checks under Robolectric that the bundled animation files parse, paint and play. Every file is
 * expected to share one 200 × 200 canvas at 30 fps over frames 0 to 60 with a single 120 × 120
 * solid layer, so one set of pixel coordinates serves every file. The playback test drives frame
 * times by hand and reads progress and iteration after each one.
 */
package app.animation

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.layer.serial.SolidLayer
import app.screens.AnimationLoader
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The five animation files load, draw their shape, and play. */
@RunWith(RobolectricTestRunner::class)
class AnimationFilesTest {
    /**
     * Maps each file name to its loader reference and the ARGB colour of its layer; the name also
     * serves as the assertion message that identifies a failing file.
     */
    private val files = mapOf(
        "anim_about_us" to (AnimationLoader::aboutUs to 0xFF2196F3),
        "anim_db_reg" to (AnimationLoader::dbReg to 0xFF4CAF50),
        "anim_login_u" to (AnimationLoader::loginU to 0xFFFF9900),
        "anim_lt_edfxsoft" to (AnimationLoader::ltCompany to 0xFF9C27B0),
        "anim_lt_expal_v1" to (AnimationLoader::ltExpalV1 to 0xFFF44336),
    )

    /**
     * Calls the loader reference with no arguments and parses the result synchronously; an unknown
     * name throws from getValue.
     */
    private fun load(name: String): AnimationComposition = runBlocking { files.getValue(name).first().parse() }

    @Test
    fun eachFileLoadsWithItsSizeFrameRateAndLayer() {
        for (name in files.keys) {
            val animation = load(name).animation
            assertEquals(200f, animation.width, name)
            assertEquals(200f, animation.height, name)
            assertEquals(30f, animation.frameRate, name)
            assertEquals(0f to 60f, animation.startFrame to animation.endFrame, name)
            val layer = animation.layers.single() as SolidLayer
            assertEquals(120f to 120f, layer.width to layer.height, name)
        }
    }

    @Test
    fun thePainterDrawsTheShapesColourAtItsPlace() {
        val measurer = TextMeasurer(createFontFamilyResolver(), Density(1f), LayoutDirection.Ltr)
        for ((name, entry) in files) {
            // Progress is pinned at 0.5 by the lambda.
            val painter = CompositionPainter(load(name), { 0.5f }, emptyList<Any>(), emptyMap<Any, Any>(), measurer, EmptyCoroutineContext, { _: Any?, _: Any? -> null })
            assertEquals(Size(200f, 200f), painter.intrinsicSize)
            val bitmap = ImageBitmap(200, 200)
            CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(bitmap), Size(200f, 200f)) {
                with(painter) { draw(size) }
            }
            val pixels = bitmap.toPixelMap()
            // Anchor (60, 60) at position (100, 100): the 120 × 120 square spans 40..160.
            assertEquals(Color(entry.second), pixels[100, 100], name)
            // Sits just inside the lower-left corner, since the square covers pixels 40 to 159.
            assertEquals(Color(entry.second), pixels[41, 158], name)
            // Both points lie outside the square, where nothing is drawn, so the bitmap stays
            // transparent.
            assertEquals(0f, pixels[20, 20].alpha, name)
            assertEquals(0f, pixels[180, 100].alpha, name)
        }
    }

    @Test
    fun theProgressAdvancesOverFramesAndRepeats() {
        val controller = PlaybackController()
        controller.composition = load("anim_login_u") // 60 frames at 30 fps: 2 s a run
        controller.updateProgress(0f)
        val second = 1_000_000_000L
        // onFrame returns true while playback goes on; the second argument allows two runs, so
        // playback lasts 4 s in all.
        assertTrue(controller.onFrame(0L, 2))
        assertEquals(0f, controller.progress)
        assertTrue(controller.onFrame(second, 2))
        // One second into a two-second run is halfway, so progress is 0.5.
        assertEquals(0.5f, controller.progress, 1e-4f)
        // The end of the first run starts the second from the beginning.
        assertTrue(controller.onFrame(2 * second + second / 2, 2))
        // 2.5 s is 0.5 s into the second run: iteration 2, progress 0.5 / 2 = 0.25.
        assertEquals(2, controller.iteration)
        assertEquals(0.25f, controller.progress, 1e-4f)
        // Past the end of the last run it stops at the end.
        assertFalse(controller.onFrame(5 * second, 2))
        assertEquals(1f, controller.progress)
    }
}
