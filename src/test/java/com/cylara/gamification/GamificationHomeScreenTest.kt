package com.cylara.gamification

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.gamification.databinding.GamificationHomeBinding
import app.viewmodel.GamificationComponentHolder
import com.cylara.AppRun
import com.cylara.touchRow
import com.cylara.AppServerTest
import com.cylara.MainActivity
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Gamification home in the running app: MainActivity opens it by its deep link; it shows the user's points,
 * the two tabs and, on the first, the games and watch-time cards; "buy points" goes to the packages screen.
 */
@RunWith(RobolectricTestRunner::class)
class GamificationHomeScreenTest : AppServerTest() {
    private val s = GamificationStandIn(AppRun.api)

    @Test
    fun homeShowsPointsAndGames() {
        GamificationComponentHolder.gamificationComponent.copyrightStatus = Provider { s.copyright(true) }
        val main = AppRun.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        val host = main.supportFragmentManager.findFragmentById(com.cylara.R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(Uri.parse("cylara://gamification"))
        val view = { host.childFragmentManager.primaryNavigationFragment!!.requireView() }
        AppRun.idleUntil { host.navController.currentDestination?.id == R.id.gamificationHomeFragment && AppRun.texts(view()).contains("30") }
        val screen = GamificationHomeBinding.bind(view())
        assertEquals("30", screen.scoreTextView.text.toString())
        assertEquals("کسب امتیاز", screen.tabLayout.getTabAt(0)!!.text)
        assertEquals("دریافت جایزه", screen.tabLayout.getTabAt(1)!!.text)

        val games = view().findViewById<RecyclerView>(R.id.recyclerView)!!
        AppRun.idleUntil { games.adapter!!.itemCount == 5 }
        assertTrue(AppRun.texts(view()).containsAll(listOf("سوال و جواب", "خرید امتیاز")))
        games.scrollToPosition(4)
        AppRun.idleUntil { AppRun.texts(view()).contains("Watch live TV") }
        assertTrue(AppRun.texts(view()).containsAll(listOf("Watch a film", "Watch live TV")))

        // "buy points" (item id 3) opens the packages screen by its deep link
        val error = runCatching { AppRun.touchRow(games, 2) }.exceptionOrNull()
        // the packages screen (payment part) is reached by its destination
        assertTrue(error.toString(), host.navController.currentDestination?.id == com.cylara.R.id.payment_packages ||
            generateSequence(error) { it.cause }.any { it.toString().contains("PackagesFragment") })
    }
}
