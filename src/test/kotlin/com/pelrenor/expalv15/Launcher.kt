/*
 * main runs AndroidHost through JUnitCore, so Robolectric's runner sets up Android before
 * MainActivity is built. The system properties and the display check come first because they must
 * be in place before Robolectric loads. AndroidHost pumps the paused main looper in 10 ms steps
 * until ContentHost.closed reports that the window has closed, then walks the activity through
 * pause, stop and destroy. main then ends the process with an exit code that reflects the run's
 * result.
 */
package com.pelrenor.expalv15

import android.os.Looper
import androidx.activity.compose.ContentHost
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.awt.GraphicsEnvironment
import java.awt.Toolkit
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

/**
 * The start: Android, as Robolectric, creates and resumes MainActivity, whose content opens in a
 * window on the display. The main looper runs until the window is closed; then the activity is
 * destroyed and the program ends.
 */
object Launcher {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        // Robolectric makes AWT headless when it loads; AWT keeps the first answer it gives.
        System.setProperty("java.awt.headless", "false")
        // check throws IllegalStateException with this message when no display is available.
        check(!GraphicsEnvironment.isHeadless()) { "no display: run it under xvfb-run -a" }
        // Loading the toolkit here, while the headless property is false, fixes AWT's answer
        // before Robolectric starts.
        Toolkit.getDefaultToolkit()
        val result = JUnitCore.runClasses(AndroidHost::class.java)
        // The traces go to stderr because exitProcess follows immediately.
        result.failures.forEach { System.err.println(it.trace) }
        // Robolectric's and AWT's threads would keep the JVM alive.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/** Runs the app on Robolectric's main thread; only [Launcher] starts it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AndroidHost {
    @Test
    fun run() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val mainLooper = shadowOf(Looper.getMainLooper())
        // In PAUSED mode the main looper runs only when idled, so each 10 ms step lets posted work
        // and frames run between checks of closed.
        while (!ContentHost.closed.await(10, TimeUnit.MILLISECONDS)) {
            mainLooper.idleFor(Duration.ofMillis(10))
        }
        // The lifecycle steps run in reverse order of setup, after the window has closed.
        controller.pause().stop().destroy()
    }
}
