/*
 * Follows the launch chain by asking AppRun.next for the activity each screen starts, until none
 * appears within the wait. It then reports on the last screen reached.
 */
package com.cylara

import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import com.cylara.live.presentation.commenting.LIVE_WS_URL_PROPERTY
import stubs.api.LiveCommentSocket

/** The start command (README): starts the app from its launcher, prints the texts of the screen it reaches, writes target/screen.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        @BeforeClass @JvmStatic fun server() {
            AppRun.startServer()
            System.setProperty(LIVE_WS_URL_PROPERTY, LiveCommentSocket.start(0))
        }
        @AfterClass @JvmStatic fun stop() { AppRun.api.stop(); LiveCommentSocket.stop() }
    }

    @Test
    fun start() {
        var screen = AppRun.launcher()
        var wait = 15000L
        // The first screen gets 15 s to move on and each later one 3 s. The loop ends at the first
        // screen that starts nothing in time.
        while (true) { screen = AppRun.next(screen, wait) ?: break; wait = 3000L }
        // Idling 3 s more lets the last screen's pending calls answer before its texts and image
        // are read.
        AppRun.idleUntil(3000)
        println("Screen: ${screen.javaClass.name}")
        AppRun.texts(screen.window.decorView).forEach { println("  $it") }
        AppRun.png(screen, File("target/screen.png"))
        println("PNG: target/screen.png")
    }
}
