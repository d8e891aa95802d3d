package com.cylara.core

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.cylara.AppRun
import com.cylara.MainActivity
import com.cylara.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The main shell: five bottom tabs, each opening its home destination; back returns to the first tab. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppRun.startServer() }
        @AfterClass @JvmStatic fun stop() = AppRun.api.stop()
    }

    @Test
    fun tabsOpenTheirHomeAndBackReturns() {
        val activity = AppRun.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val tabs = activity.binding.btmNavMain
        assertEquals(5, tabs.menu.size())
        for (tab in listOf(R.id.tab_aod, R.id.tab_live, R.id.tab_search, R.id.tab_profile, R.id.tab_home)) {
            tabs.selectedItemId = tab
            AppRun.idleUntil(200)
            assertEquals(tab, nav.currentDestination?.id)
        }
        tabs.selectedItemId = R.id.tab_search
        AppRun.idleUntil(200)
        activity.onBackPressed()
        AppRun.idleUntil(200)
        assertEquals(R.id.tab_home, nav.currentDestination?.id)
    }
}
