package com.cylara.user

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.Looper
import app.prefs.PreferenceStore.Companion.putString
import com.cylara.AppRun
import com.cylara.MainActivity
import com.cylara.touch
import com.cylara.core.helper.network.AppPreferences
import com.cylara.core.helper.network.NetworkManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStandIn

/** The profile screens as MainActivity opens them, against the REST stand-in, signed in as [TOKEN]. */
object UserEnv {
    const val TOKEN = "Bearer user-test"
    const val PHONE = "989121234567"

    /** Starts the stand-in on data.json plus a signed-in session (token -> phone, as AuthRoutes keeps it) and what [seed] adds. */
    fun start(seed: (JsonObject) -> Unit = {}): ApiStandIn {
        val data = ApiStandIn::class.java.getResourceAsStream("/stubs/api/data.json")!!.reader().use { com.google.gson.JsonParser.parseReader(it).asJsonObject }
        val token = JsonObject().apply { addProperty("msisdn", PHONE); addProperty("deviceId", "phone"); addProperty("pending", false) }
        data.add("auth", JsonObject().apply { add("tokens", JsonObject().apply { add(TOKEN, token) }); add("users", JsonObject()) })
        seed(data)
        val api = AppRun.startServer(ApiStandIn(data))
        val app = RuntimeEnvironment.getApplication() as Application
        NetworkManager.setApplicationContext(app)
        AppPreferences.initPreferences(app)
        AppPreferences.preferences!!.clear()
        AppPreferences.preferences!!.putString("TOKEN", TOKEN)
        AppPreferences.preferences!!.putString("user_phone_number", PHONE)
        return api
    }

    fun bought(data: JsonObject, product: String) =
        data.add("purchases", JsonObject().apply { add(TOKEN, JsonArray().apply { add(product) }) })

    fun idleUntil(millis: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("not done within $millis ms")
    }

    /** MainActivity as the splash opens it, on its profile tab. */
    fun profile(): MainActivity {
        val activity = AppRun.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        AppRun.touch(activity.binding.btmNavMain.findViewById<android.view.View>(com.cylara.R.id.tab_profile)!!)
        return activity
    }

    /** Idles until [text] is on the screen (or a dialog), and fails if it never shows. */
    fun see(activity: Activity, text: String) {
        idleUntil { text in AppRun.texts(root(activity)) }
    }

    /** The view a user taps to reach [text]: the nearest clickable view holding it. */
    fun holding(activity: Activity, text: String): View {
        see(activity, text)
        var view: View? = find(root(activity)) { it is TextView && it.text.toString() == text }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        return view!!
    }

    /** The first view of [id] the screen (or a dialog) shows. */
    fun shownId(activity: Activity, id: Int): View {
        idleUntil { find(root(activity)) { it.id == id && it.isShown } != null }
        return find(root(activity)) { it.id == id && it.isShown }!!
    }

    private fun root(activity: Activity): View =
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView

    private fun find(view: View, test: (View) -> Boolean): View? = when {
        view.visibility != View.VISIBLE -> null
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), test) }.firstOrNull()
        else -> null
    }
}

/** A profile test: the device key store the app's encrypted preferences need before the Application starts, then per test the stand-in started on [seed] and stopped after. */
abstract class UserTest(seed: (JsonObject) -> Unit = {}) : com.cylara.KeyStoreTest() {
    protected val api = UserEnv.start(seed)

    @After
    fun stop() = api.stop()

    /** Posts to the stand-in, as the app's other screens would have. */
    protected fun post(path: String) {
        val url = java.net.URL(api.baseUrl() + path)
        (url.openConnection() as java.net.HttpURLConnection).run { requestMethod = "POST"; doOutput = true; outputStream.close(); responseCode; disconnect() }
    }
}
