package com.huawei.phone.mqm

import android.os.Looper
import com.cylara.AppRun
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import java.io.File
import javax.xml.parsers.DocumentBuilderFactory
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.w3c.dom.Element
import stubs.epg.EpgStandIn
import stubs.ntp.NtpStandIn

/**
 * The phone client's start command (README): the middleware and time stand-ins on the addresses its
 * assets/config.xml names, its Application, the LAUNCHER activity of src/phone/AndroidManifest.xml and the
 * activities it starts; prints the texts of the screen it reaches and writes target/phone-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App::class)
class StartPhone {
    companion object {
        private val epg = EpgStandIn()
        private val ntp = NtpStandIn()

        @BeforeClass @JvmStatic fun servers() {
            epg.start(18090)
            epg.setNtpDomain(ntp.start(0))
        }

        @AfterClass @JvmStatic fun stop() {
            epg.stop()
            ntp.stop()
        }

        /** The activity whose intent filter has the LAUNCHER category in the phone client's manifest. */
        fun launcherName(): String {
            val doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(File("src/phone/AndroidManifest.xml"))
            val activities = doc.getElementsByTagName("activity")
            for (i in 0 until activities.length) {
                val activity = activities.item(i) as Element
                val categories = activity.getElementsByTagName("category")
                for (j in 0 until categories.length) {
                    if ((categories.item(j) as Element).getAttribute("android:name") == "android.intent.category.LAUNCHER") {
                        return activity.getAttribute("android:name")
                    }
                }
            }
            error("no LAUNCHER activity in src/phone/AndroidManifest.xml")
        }
    }

    @Test
    fun start() {
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launcherName()) as Class<out android.app.Activity>
        // Android binds the app's NTP service for the login screen; Robolectric hands out the service's own binder.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val ntpService = Robolectric.setupService(com.huawei.ott.controller.ntp.NtpTimeService::class.java)
        val bind = android.content.Intent(app, com.huawei.ott.controller.ntp.NtpTimeService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
            android.content.ComponentName(app, com.huawei.ott.controller.ntp.NtpTimeService::class.java), ntpService.onBind(bind))
        shadowOf(app).setComponentNameAndServiceForBindService(android.content.ComponentName(app, com.huawei.remoteplayer.RemoteService::class.java),
            Robolectric.setupService(com.huawei.remoteplayer.RemoteService::class.java).onBind(null))
        var screen: android.app.Activity = Robolectric.buildActivity(launcher).setup().get()
        var wait = 5000L
        while (true) {
            // Screens that move on after a delay (the splash's second) get the clock run forward.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
            screen = AppRun.next(screen, wait) ?: break
            wait = 3000L
        }
        AppRun.idleUntil(2000)
        println("Screen: ${screen.javaClass.name}")
        AppRun.texts(screen.window.decorView).forEach { println("  $it") }
        AppRun.png(screen, File("target/phone-screen.png"))
        println("PNG: target/phone-screen.png")
    }
}
