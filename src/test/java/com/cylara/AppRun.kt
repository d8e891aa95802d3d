package com.cylara

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cylara.core.helper.network.NetworkManager
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStandIn
import stubs.device.AndroidKeyStoreStandIn

/** A test whose app start reads its keys: the device key store is put in before the class's tests start the Application. */
abstract class KeyStoreTest {
    companion object {
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }
}

/** A test of the app against the REST stand-in: the server starts before the class's tests and stops after them. */
abstract class AppServerTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppRun.startServer() }
        @AfterClass @JvmStatic fun stop() = AppRun.api.stop()
    }
}

/** Runs the app as Android does: the REST stand-in, the Application from the manifest, its launcher, the activities it starts. */
object AppRun : Waits {
    lateinit var api: ApiStandIn
    private var port = 0

    /** One server at a time, always on the same port, so the clients the app keeps across test classes keep reaching it. */
    fun startServer(api: ApiStandIn = ApiStandIn()): ApiStandIn {
        AndroidKeyStoreStandIn.install()
        if (this::api.isInitialized) this.api.stop()
        this.api = api
        val base = api.start(port)
        port = api.port()
        System.setProperty(NetworkManager.BASE_URL_PROPERTY, base)
        // The ad and analytics SDKs' servers are stand-in routes of the same server.
        System.setProperty("syvotra.baseUrl", base + "syvotra/")
        System.setProperty(ir.dorravo.internal.ServerConfig.BASE_URL_PROPERTY, base + "metrix")
        ir.dorravo.Metrix.setBaseUrl(base + "metrix")
        // The live sockets (comments, game offers) reach a socket stand-in on this machine, unless a test started its own (still open).
        if (!stubs.api.LiveCommentSocket.running())
            System.setProperty(com.cylara.live.presentation.commenting.LIVE_WS_URL_PROPERTY, stubs.api.LiveCommentSocket.start(0))
        return api
    }

    fun launcher(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Idles the main looper while the app's background calls answer, until [done] or the time is up. */
    fun idleUntil(millis: Long = 15000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /** The activity [from] starts next, started in turn, once the app has started one. */
    fun next(from: Activity, millis: Long = 15000): Activity? {
        var started: Intent? = null
        idleUntil(millis) { started = shadowOf(from).nextStartedActivity; started != null }
        return started?.let { start(it) }
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun png(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
