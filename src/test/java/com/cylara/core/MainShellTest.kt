/*
 * Exercises MainActivity's bottom navigation and its VPN notice. The first test taps each tab and
 * checks the resulting NavController destination. It switches the stored token between guest and
 * signed in to see which screen the profile tab opens, then checks where back leads. The second
 * test compares the notice's visibility after a connectivity broadcast with the JVM's own network
 * interfaces.
 */
package com.cylara.core

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.cylara.AppRun
import com.cylara.touch
import com.cylara.AppServerTest
import com.cylara.MainActivity
import com.cylara.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.NetworkInterface
import app.prefs.PreferenceStore.Companion.putString
import com.cylara.core.helper.network.AppPreferences

/** The main shell: five bottom tabs, each opening its home destination; back returns to the first tab. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest : AppServerTest() {
    @Test
    fun tabsOpenTheirHomeAndBackReturns() {
        val activity = AppRun.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val tabs = activity.binding.btmNavMain
        // The menu must hold exactly five items; the loop below touches four of them and the
        // profile tab is handled separately.
        assertEquals(5, tabs.menu.size())
        // Each tab's menu id doubles as the id of the destination it opens, which is why the tab
        // id itself is compared with currentDestination.
        for (tab in listOf(R.id.tab_aod, R.id.tab_live, R.id.tab_search, R.id.tab_home)) {
            AppRun.touch(tabs.findViewById<android.view.View>(tab)!!)
            AppRun.idleUntil(200)
            assertEquals(tab, nav.currentDestination?.id)
        }
        // A guest's profile tab is the welcome screen; once signed in, the profile.
        AppPreferences.preferences?.putString("TOKEN", "")
        AppRun.touch(tabs.findViewById<android.view.View>(R.id.tab_profile)!!)
        AppRun.idleUntil(200)
        assertEquals(R.id.authWelcomeView, nav.currentDestination?.id)
        // Popping the welcome screen leaves the back stack as it was before the guest tap, so the
        // signed-in tap starts from the same place.
        nav.popBackStack()
        AppPreferences.preferences?.putString("TOKEN", "Bearer shell-test")
        AppRun.touch(tabs.findViewById<android.view.View>(R.id.tab_profile)!!)
        AppRun.idleUntil(200)
        assertEquals(R.id.tab_profile, nav.currentDestination?.id)
        // Clearing the token again makes the remaining steps run as a guest, as the first part of
        // the test did.
        AppPreferences.preferences?.putString("TOKEN", "")
        AppRun.touch(tabs.findViewById<android.view.View>(R.id.tab_home)!!)
        AppRun.idleUntil(200)
        AppRun.touch(tabs.findViewById<android.view.View>(R.id.tab_search)!!)
        AppRun.idleUntil(200)
        // Home was selected, then search; back must land on home, not leave the activity.
        activity.onBackPressed()
        AppRun.idleUntil(200)
        assertEquals(R.id.tab_home, nav.currentDestination?.id)
    }

    /** The VPN notice follows each connectivity broadcast: shown while a tunnel-named interface is up. */
    @Test
    fun vpnNoticeFollowsConnectivityBroadcasts() {
        val activity = AppRun.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        // Looks at the real interfaces of the machine running the test: true if any interface that
        // is up has a name containing tun, ppp or pptp.
        val tunnelUp = NetworkInterface.getNetworkInterfaces().toList()
            .any { it.isUp && listOf("tun", "ppp", "pptp").any { n -> it.name.contains(n) } }
        // The notice is first set to the opposite of the expected state, so the assertion can pass
        // only if the broadcast handling changes it.
        activity.binding.txtVpn.visibility = if (tunnelUp) View.GONE else View.VISIBLE
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        AppRun.idleUntil(200)
        // The notice must be visible exactly when a tunnel-like interface is up.
        assertEquals(tunnelUp, activity.binding.txtVpn.visibility == View.VISIBLE)
    }
}
