/*
 * Walks the older start-up path on a local API server started before each test and stopped after
 * it. A shared video link goes through LinkHandlerAct and ActSplash to ActMain, which opens the
 * item and calls the version and heartbit endpoints. A newer version on the server brings up the
 * update dialog, which asks for storage; a denial still leads to ActMain. The profile tab needs a
 * non-empty token. The permission error screen sends the user to system settings until storage is
 * granted, then back to ActSplash.
 */
package com.cylara.common

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.cylara.AppRun
import com.cylara.common.utils.AppUtils
import com.cylara.common.utils.widget.navigation.BottomNavigation
import com.cylara.common.utils.widget.navigation.BottomNavigationType
import com.cylara.common.view.common.ActErrorPermission
import com.cylara.common.view.common.ActMain
import com.cylara.common.view.common.ActSplash
import com.cylara.core.helper.network.AppPreferences
import com.cylara.linkHandler.LinkHandlerAct
import com.cylara.touch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import stubs.device.AndroidKeyStoreStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The older start: a link through LinkHandlerAct and ActSplash to ActMain, the update question, the profile tab behind sign-in. */
@RunWith(RobolectricTestRunner::class)
class OldStartTest {

    companion object {
        // RootApp starts before each test's server: its encrypted preferences need the key store first.
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    @Before fun server() { AppRun.startServer() }
    /**
     * Besides stopping the server, the ad configuration is dropped; it otherwise stays in
     * preferences for the next test in this process.
     */
    @After fun stop() {
        AppRun.api.stop()
        AppPreferences.preferences!!.remove(AppUtils.ADVERTISEMENT_CONFIG) // the ad rules the splash kept
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aVideoLinkOpensItsDetailOnTheOldMainScreen() {
        val handler = AppRun.start(Intent(app, LinkHandlerAct::class.java).setData(Uri.parse("https://share.example/video/42")))
        // LinkHandlerAct is expected to start ActSplash, and ActSplash to start ActMain.
        val splash = AppRun.next(handler)
        assertTrue(splash is ActSplash)
        val main = AppRun.next(splash!!) as ActMain
        // Waiting for the heartbit request gives the start-up calls time to reach the server
        // before the request log is checked.
        AppRun.idleUntil { AppRun.api.requests().any { it.contains("v3/frequents/heartbit") } }

        assertTrue(AppRun.api.requests().any { it.contains("v3/frequents/version") })
        assertTrue(AppRun.api.requests().any { it.contains("v3/frequents/heartbit") })
        // The 42 at the end of the video link becomes the id argument of the fragment ActMain
        // shows.
        assertEquals("42", main.getCurrentFragment()!!.arguments!!.getString("id"))
        assertTrue(AppRun.texts(main.window.decorView).containsAll(listOf("Movies", "Music", "Live", "Search", "Profile")))
    }

    @Test
    fun anUpdateRefusedStorageStillLeadsToTheOldMainScreen() {
        // The server is set to report a newer version, which makes the splash show its update
        // question.
        AppRun.api.setLatestVersion("9.0.0", 20251222)
        val splash = AppRun.start(Intent(app, ActSplash::class.java))
        AppRun.idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Accepting the update leads to a storage permission request; idleUntil(500) gives the
        // splash time to make it.
        AppRun.touch(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        AppRun.idleUntil(500)
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(splash).lastRequestedPermission.requestedPermissions[0])

        // The denial is delivered by hand with request code 0; even denied, the splash moves on to
        // ActMain.
        splash.onRequestPermissionsResult(0, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(AppRun.next(splash) is ActMain)
    }

    @Test
    fun theProfileTabAsksAGuestToSignIn() {
        // An empty token makes the user a guest for the profile check.
        AppPreferences.preferences!!.saveString(AppPreferences.token, "")
        val main = AppRun.start(Intent(app, ActMain::class.java)) as ActMain
        // Each tab is found by the label it shows, among the children of the bottom bar.
        fun tab(name: String): View {
            val bar = main.findViewById<ViewGroup>(com.cylara.R.id.rlBottomNavigation)!!
            return (0 until bar.childCount).map { bar.getChildAt(it) }.first { AppRun.texts(it).contains(name) }
        }
        AppRun.touch(tab("Profile"))
        // For a guest, the profile tap opens a sign-in dialog and leaves the selected tab
        // unchanged.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog())
        assertNotEquals(BottomNavigationType.PROFILE, currentTab(main))

        // Any non-empty token counts as signed in here, so the same tap now selects the profile
        // tab.
        AppPreferences.preferences!!.saveString(AppPreferences.token, "token-1")
        AppRun.touch(tab("Profile"))
        assertEquals(BottomNavigationType.PROFILE, currentTab(main))
        // The Music label belongs to the AOD tab type.
        AppRun.touch(tab("Music"))
        assertEquals(BottomNavigationType.AOD, currentTab(main))
    }

    @Test
    fun thePermissionScreenSendsToSettingsThenBackToTheSplashOnceGranted() {
        val screen = AppRun.start(Intent(app, ActErrorPermission::class.java))
        // Without storage permission, Retry opens the app's details page in system settings.
        AppRun.touch(screen.findViewById(com.cylara.R.id.btnRetry)!!)
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).nextStartedActivity.action)

        // Once the permission is granted, the same button returns to ActSplash.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppRun.touch(screen.findViewById(com.cylara.R.id.btnRetry)!!)
        assertEquals(ActSplash::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    /**
     * Returns the type of the bottom bar's selected tab, or null when no tab is selected.
     */
    private fun currentTab(main: ActMain) =
        main.findViewById<BottomNavigation>(com.cylara.R.id.rlBottomNavigation)!!.getSelectedTab()?.type
}
