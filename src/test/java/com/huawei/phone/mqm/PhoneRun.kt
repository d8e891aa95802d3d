package com.huawei.phone.mqm

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.GridView
import com.cylara.R
import com.huawei.clientplayer.ClientBinder
import com.huawei.ott.controller.base.BaseAsyncTask
import com.huawei.ott.controller.base.MemCacheData
import com.huawei.ott.controller.base.SettingLanguageUtil
import com.huawei.ott.controller.ntp.NtpTimeService
import com.huawei.ott.model.mem.cache.ParameterHelper
import com.cylara.touch
import com.cylara.touchRow
import com.huawei.phone.mqm.login.LoginActivity
import com.huawei.phone.mqm.login.controller.SoapController
import com.huawei.phone.mqm.main.PhoneMainActivity
import com.huawei.phone.mqm.utils.ConfigParam
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.epg.EpgStandIn
import stubs.ntp.NtpStandIn
import stubs.soap.SoapStandIn
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor

/** Runs the phone client against its stand-ins: the middleware, the time server and the SOAP proxy. */
class PhoneRun : com.cylara.Waits {
    private val pool = BaseAsyncTask::class.java.getDeclaredField("executorService").apply { isAccessible = true }
    val epg = EpgStandIn()
    val soap = SoapStandIn()
    /** The time server: one for the process (see [ntpDomain]). */
    val ntp = sharedNtp

    /** [eds]: whether the EDS address is saved beforehand, as the server settings screen does. */
    fun start(eds: Boolean = true): PhoneRun = try {
        startAll(eds)
    } catch (e: Throwable) {
        stop()
        throw e
    }

    private fun startAll(eds: Boolean): PhoneRun {
        // The client started in Farsi, its default; these tests read its English texts, so English is chosen as the
        // login screen's language button chooses it.
        SettingLanguageUtil.setAndSaveAppLanguage("en")
        epg.start(0)
        ntp.offset = 0
        epg.setNtpDomain(ntpDomain)
        // The session an earlier test left names that test's time server, now gone (each run's has a port of its own): a
        // fresh install's session names none until the customize config answers. A sync with the gone one would report its
        // failure, three 5 s timeouts later, to the screen bound then.
        com.huawei.ott.model.http.SessionService.getInstance().session?.ntpDomain = null
        System.setProperty(SoapController.URL_PROPERTY, soap.start(0))
        val app = RuntimeEnvironment.getApplication() as App
        // A fresh install: the client's settings store (saved account, auto log-in) is a process-wide static
        // that outlives each test's Application.
        val helper = ParameterHelper::class.java.getDeclaredField("gInstance").apply { isAccessible = true }.get(null)
        (helper.javaClass.getDeclaredField("settings").apply { isAccessible = true }.get(helper) as SharedPreferences).edit().clear().commit()
        // Likewise its memory cache, which holds the first test's Application.
        MemCacheData::class.java.getDeclaredField("gInstance").apply { isAccessible = true }.set(null, null)
        // and the channels cached from an earlier subscriber's ChannelList (whose subscriptions they carry).
        (com.huawei.ott.controller.base.ChannelCacheService::class.java.getDeclaredField("channelMap").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        // Likewise its task pool: a task started as a test ended waits for ever for its call on the (since reset) main
        // looper, and holds its thread.
        tasks.shutdown()
        tasks = Executors.newFixedThreadPool(8) as ThreadPoolExecutor
        pool.set(null, tasks)
        // The device's id, which the player SDK's native code gives on a device (its Robolectric stand-in answers null).
        android.provider.Settings.System.putString(app.contentResolver, "ott_novel_device_id", java.util.UUID.randomUUID().toString())
        if (eds) {
            val config = ConfigParam.getConfig(app)
            config.edsIp = epg.edsUrl()
            // The ad server (its stand-in is served by the middleware's), as config.xml names it for the start.
            config.adServerUrl = epg.baseUrl() + "/AD"
            config.adServerReportUrl = config.adServerUrl
            config.persist(app)
        }
        // Android binds the app's NTP service for the login screen; Robolectric hands out the service's own binder.
        val ntpService = Robolectric.setupService(NtpTimeService::class.java)
        val bind = Intent(app, NtpTimeService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
            ComponentName(app, NtpTimeService::class.java), ntpService.onBind(bind))
        // and the player SDK's RemoteService (ClientBinder), bound in-process as for the app (TestRootApp).
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, com.huawei.remoteplayer.RemoteService::class.java),
            Robolectric.setupService(com.huawei.remoteplayer.RemoteService::class.java).onBind(null))
        // The SDK's client of it (ClientBinder) is a process-wide static, bound once by the first Application that opens the
        // SDK: one without this service (DmpPlayerTest's) leaves every later player without its engine. A fresh install's binds this one.
        ClientBinder::class.java.getDeclaredField("g_Instance").apply { isAccessible = true }.set(null, null)
        ClientBinder.getInstance(app)
        return this
    }

    fun stop() {
        // Lets the client's calls still in flight, and those their answers start, answer within this test, before its
        // servers go: a late one would run in the next test, with that test's session (a log-in's Login drops it).
        settle(15000)
        try {
            // Then ends, newest first, the screens and services the test opened (Robolectric ends none): their pollers
            // (a player screen's seek bar, the reminder service's clock) run on threads of their own, and would go on
            // posting into the next tests. What their ends send answers within this test too.
            ends.asReversed().forEach { it() }
            settle(15000)
        } finally {
            ends.clear()
            epg.stop()
            soap.stop()
        }
    }

    /** Ends what [open] and [service] started, at [stop]. */
    private val ends = mutableListOf<() -> Unit>()

    /** The client's task pool (each middleware request runs in it), this test's own once started. */
    private var tasks = pool.get(null) as ThreadPoolExecutor

    /** Idles the main looper until the client's requests, and the ones their answers start, have all answered and been handled. */
    fun settle(millis: Long = 30000) {
        var quiet = 0
        waitFor(millis) {
            // Twice in a row: a task leaving the queue for a thread is in neither for a moment. A task ends once it has
            // posted its answer's handling to the main looper.
            quiet = if (tasks.activeCount == 0 && tasks.queue.isEmpty() && shadowOf(Looper.getMainLooper()).isIdle) quiet + 1 else 0
            quiet.takeIf { it > 1 }
        }
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type)).also { ends += it::close }.setup().get()

    /** Creates the service [type], as Android does for a bind or start, and destroys it as the test stops. */
    fun <T : android.app.Service> service(type: Class<T>): T =
        Robolectric.buildService(type).also { ends += { it.destroy() } }.create().get()

    /** The activity [from] starts next, started in turn. */
    fun next(from: Activity): Activity = need("an activity started from ${from.javaClass.simpleName}", 30000) { shadowOf(from).nextStartedActivity }.let {
        @Suppress("UNCHECKED_CAST")
        open(Class.forName(it.component!!.className) as Class<Activity>, it)
    }

    /** Sets the client's (NTP) clock [offset] ms ahead of the machine's, as the time server tells it once a sync has answered. */
    fun sync(offset: Long) {
        ntp.offset = offset
        // The client's clock is the time server's once a sync has answered (as the log-in screen asks one, on a worker thread).
        val last = NtpTimeService.getLastNtpTime()
        Robolectric.setupService(NtpTimeService::class.java).setOnNtpListener(null, true)
        need("a sync with the time server ${ntp.offset} ms ahead", 20000) {
            (NtpTimeService.getLastNtpTime() != last && Math.abs(NtpTimeService.queryNtpTime() - System.currentTimeMillis() - ntp.offset) < 2000).takeIf { it } }
    }

    /** Logs in on the login screen; answers the screen it moves on to. */
    fun login(user: String = "09120000001", password: String = "phone1234"): Activity? = next(loginScreen(user, password))

    /** Opens the login screen once its splash has gone: it shows for a second before the fields take input. */
    fun openLogin(intent: Intent? = null): LoginActivity = open(LoginActivity::class.java, intent).also {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
    }

    /** Types [user] and [password] into a new login screen and taps log-in; answers the login screen. */
    fun loginScreen(user: String, password: String): LoginActivity {
        val login = openLogin()
        login.findViewById<EditText>(R.id.login_name_edt)!!.setText(user)
        login.findViewById<EditText>(R.id.login_psd_edt)!!.setText(password)
        touch(login.findViewById(R.id.login_login_btn)!!)
        return login
    }

    /** Logs in and answers the main screen. */
    fun main(): PhoneMainActivity = login() as PhoneMainActivity

    /**
     * Lets [millis] ms pass before the next tap, as between a user's taps: the client drops a tap (or a player's start) that
     * comes within 300 ms to 1 s of the one before (DealSecondClickUtil, the screens' own guards, MainPlayer.checkStartPlayerTime),
     * timed by the wall clock: System.currentTimeMillis in the client's classes, which Robolectric does not instrument, so
     * no looper clock a test moves is the one they read. The phone tests' one wait on the wall clock.
     */
    fun tapGuard(millis: Long) = Thread.sleep(millis)

    /**
     * Taps the main screen's bottom tab labelled [label] (taps closer than 500 ms apart are dropped, as on a device), once
     * the tab shown has its requests answered, as a user sees it before tapping on: an answer reaching a tab's fragment
     * after it was left finds it detached.
     */
    fun tab(main: Activity, label: String) {
        val grid = main.findViewById<GridView>(R.id.main_bottom_grideview)!!
        settle()
        tapGuard(600)
        touchRow(grid, (0 until grid.adapter.count).first {
            grid.adapter.getView(it, null, grid).findViewById<android.widget.TextView>(R.id.name)!!.text.toString() == label })
    }

    fun texts(activity: Activity): List<String> = com.cylara.AppRun.texts(activity.window.decorView)

    /** For a failed wait's message: the requests the middleware had, the task pool's state and every thread's stack. */
    override fun state(): String = epg.requests().toString() + "\npool: active " + tasks.activeCount + ", queued " + tasks.queue.size +
        "\nmain looper: idle " + shadowOf(Looper.getMainLooper()).isIdle + ", messages " + generateSequence(
            android.os.MessageQueue::class.java.getDeclaredField("mMessages").apply { isAccessible = true }.get(Looper.getMainLooper().queue) as android.os.Message?) {
            android.os.Message::class.java.getDeclaredField("next").apply { isAccessible = true }.get(it) as android.os.Message? }.take(20).toList() +
        Thread.getAllStackTraces().entries.joinToString("") { (t, s) -> "\n" + t.name + " " + t.state + s.take(14).joinToString("") { "\n  $it" } } +
        org.robolectric.shadows.ShadowLog.getLogs().takeLast(150).joinToString("") { "\n" + it.tag + ": " + it.msg + (it.throwable?.let { e -> " " + e.stackTraceToString().take(1500) } ?: "") }

    companion object {
        /**
         * One time server for the test process, on a free port: the client's session and its NTP service outlive a test and
         * keep the address it named, so a later test's early sync still reaches a server.
         */
        private val sharedNtp = NtpStandIn()
        private val ntpDomain by lazy { sharedNtp.start(0) }
    }
}
