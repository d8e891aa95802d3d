package com.cylara.gamification

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.cylara.AppRun
import com.cylara.touchRow
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.GamificationComponentHolder
import com.cylara.MainActivity
import javax.inject.Provider
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** MainActivity as the app starts it, with the gamification screens opened by their links and driven by taps. */
class GamificationScreens(val s: GamificationStandIn) {
    private val controller: ActivityController<MainActivity>
    var main: MainActivity
        private set
    var host: NavHostFragment
        private set

    init {
        GamificationComponentHolder.gamificationComponent.copyrightStatus = Provider { s.copyright(true) }
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup()
        main = controller.get()
        host = main.supportFragmentManager.findFragmentById(com.cylara.R.id.nav_host_fragment) as NavHostFragment
    }

    /** The activity recreated as a rotation does: its fragments and dialogs restored by their fragment managers. */
    fun recreate() {
        main = controller.recreate().get()
        host = main.supportFragmentManager.findFragmentById(com.cylara.R.id.nav_host_fragment) as NavHostFragment
    }

    fun open(link: String) = host.navController.navigate(Uri.parse(link))

    fun screen(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    fun <T : View> view(id: Int): T = screen().requireView().findViewById(id)!!

    /** The dialog shown by the screen under [tag]. */
    fun dialog(tag: String): View = (screen().childFragmentManager.findFragmentByTag(tag)
        ?: screen().parentFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment).requireView()

    /** The texts of the screen and of the dialogs over it. */
    fun texts(): List<String> = runCatching {
        AppRun.texts(screen().requireView()) + (screen().childFragmentManager.fragments + host.childFragmentManager.fragments + main.supportFragmentManager.fragments)
            .mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }.flatMap { AppRun.texts(it) }
    }.getOrDefault(emptyList())

    /** Idles (the screens' delays run on the main looper's clock) until the screen shows [text] (in part), then returns the screen. */
    fun await(text: String): Fragment {
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end && texts().none { it.contains(text) }) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("no \"$text\" in ${texts()}", texts().any { it.contains(text) })
        return screen()
    }

    /** A finger's tap on the row of [list] that shows [text] (on its view [part], if given), as the list shows it. */
    fun tapRow(list: RecyclerView, text: String, part: Int = View.NO_ID) {
        val position = AppRun.need("a row showing \"$text\"") {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> AppRun.texts(row).any { it.contains(text) } }
                ?.let { list.getChildAdapterPosition(it) }?.takeIf { it != RecyclerView.NO_POSITION }
        }
        AppRun.touchRow(list, position, part)
    }
}
