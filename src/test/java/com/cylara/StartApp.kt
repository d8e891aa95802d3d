package com.cylara

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The start command (README): starts the app from its launcher, prints the texts of the screen it reaches, writes target/screen.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppServerTest() {
    @Test
    fun start() {
        var screen = AppRun.launcher()
        var wait = 15000L
        while (true) { screen = AppRun.next(screen, wait) ?: break; wait = 3000L }
        AppRun.idleUntil(3000)
        println("Screen: ${screen.javaClass.name}")
        AppRun.texts(screen.window.decorView).forEach { println("  $it") }
        AppRun.png(screen, File("target/screen.png"))
        println("PNG: target/screen.png")
    }
}
