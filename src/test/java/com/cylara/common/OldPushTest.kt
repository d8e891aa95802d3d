/*
 * Exercises the older push services on the running app. FireBaseMessagingService turns a data
 * message into one notification, and its content intent, started as a tap would, opens ActMain on
 * the linked item. A live share_url given straight to ActMain makes it request the channel.
 * FireBaseInstanceIDService stores the current token and marks it unsynced. The key store is
 * installed once per class, because the app's encrypted preferences need it before any server
 * starts; the server then starts before each test and stops after it.
 */
package com.cylara.common

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.cylara.AppRun
import com.cylara.common.utils.widget.navigation.BottomNavigation
import com.cylara.common.utils.widget.navigation.BottomNavigationType
import com.cylara.common.view.common.ActMain
import com.cylara.core.helper.network.AppPreferences
import com.cylara.push.FireBaseInstanceIDService
import com.cylara.push.FireBaseMessagingService
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import stubs.device.AndroidKeyStoreStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The older push services: a message shows its notification, which opens its item (a live one its channel); a new token is stored. */
@RunWith(RobolectricTestRunner::class)
class OldPushTest {

    companion object {
        // RootApp starts before each test's server: its encrypted preferences need the key store first.
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    @Before fun server() { AppRun.startServer() }
    @After fun stop() = AppRun.api.stop()

    @Test
    fun aMessageShowsItsNotificationWhichOpensItsItem() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(FireBaseMessagingService::class.java).create().get()
        // The data map carries the title, the body and a share link whose path names the audio
        // item 7.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm")
            .setData(mapOf("title" to "New album", "body" to "Listen now", "share_url" to "https://share.example/audio/7")).build())

        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() also asserts that exactly one notification was posted.
        val notification = shadowOf(nm).allNotifications.single()
        assertEquals("New album", notification.extras.getString(Notification.EXTRA_TITLE))
        // The intent saved in the content PendingIntent is started by hand, as a tap on the
        // notification would start it.
        val open = shadowOf(notification.contentIntent).savedIntent
        val main = AppRun.start(open) as ActMain
        // An audio link selects the AOD tab and hands the trailing 7 to the current fragment as
        // its id argument.
        assertEquals(BottomNavigationType.AOD, main.findViewById<BottomNavigation>(com.cylara.R.id.rlBottomNavigation)!!.getSelectedTab()?.type)
        assertEquals("7", main.getCurrentFragment()!!.arguments!!.getString("id"))
    }

    @Test
    fun aLiveMessageOpensItsChannel() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActMain::class.java).putExtra("share_url", "https://share.example/live/201")
        AppRun.start(intent)
        // need waits until the discovery request for channel 201 shows up in the server's request
        // log.
        AppRun.need("the channel asked") { "GET v3/discovery/channels/201/0".takeIf { it in AppRun.api.requests() } }
    }

    @Test
    fun aNewTokenIsStored() {
        // Starting the instance-id service is expected to fetch the current Firebase token and
        // write it to the preferences.
        Robolectric.buildService(FireBaseInstanceIDService::class.java, Intent()).create().startCommand(0, 1)
        val token = FirebaseMessaging.getInstance().token.result
        assertEquals(token, AppPreferences.preferences!!.getString(AppPreferences.firebaseToken, ""))
        // The default of true means a false result can only come from a stored false: the new
        // token is marked as not yet sent to the server.
        assertFalse(AppPreferences.preferences!!.getBoolean(AppPreferences.isFirebaseTokenSynced, true))
    }
}
