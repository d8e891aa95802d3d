package com.cylara.core

import android.content.Intent
import com.cylara.AppRun
import com.cylara.AppServerTest
import com.cylara.MainActivity
import app.prefs.PreferenceStore.Companion.putBoolean
import app.prefs.PreferenceStore.Companion.putString
import com.cylara.core.helper.network.AppPreferences
import com.cylara.splash.data.ConfigRepositoryImpl
import com.cylara.splash.data.dataSource.local.ConfigLocalDataSourceImpl
import com.cylara.splash.data.dataSource.remote.ConfigRemoteDataSourceImpl
import com.cylara.tenant.data.TenantRepositoryImpl
import com.cylara.tenant.data.dataSource.TenantRemoteDataSourceImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Tenant calls: the push token is synced (lenz tokens, firebase token save) and a push click is reported. */
@RunWith(RobolectricTestRunner::class)
class TenantTest : AppServerTest() {
    @Test
    fun tokenSyncAndPushClickReachTheServer() {
        val app = RuntimeEnvironment.getApplication()
        // The campaign extra on the start intent is what produces the camp-1 click record checked
        // at the end.
        AppRun.start(Intent(app, MainActivity::class.java).putExtra("PUSH_CAMPAIGN_ID_KEY", "camp-1"))
        // A known token, a signed-in user and an unsynced flag are stored before either sync call
        // runs.
        AppPreferences.preferences?.putString("FIREBASE_TOKEN", "push-token-1")
        AppPreferences.preferences?.putBoolean("AUTH_IS_GUEST", false)
        AppPreferences.preferences?.putBoolean("IS_FIREBASE_TOKEN_SYNCED", false)
        // sendLenzToken is a suspend function, so it is run to completion on this thread.
        runBlocking { TenantRepositoryImpl(TenantRemoteDataSourceImpl()).sendLenzToken() }
        ConfigRepositoryImpl(ConfigLocalDataSourceImpl(), ConfigRemoteDataSourceImpl()).updateFcmToken()
        AppRun.idleUntil { AppRun.api.state().has("fcmTokens") && AppRun.api.state().has("campaignStates") }

        val state = AppRun.api.state()
        assertTrue(state.getAsJsonObject("lenzTokens").has("push-token-1"))
        assertTrue(state.getAsJsonObject("fcmTokens").entrySet().any { it.value.asString == "push-token-1" })
        // The click is reported once (ClickIdHandler, from MainActivity's start).
        val clicks = state.getAsJsonObject("campaignStates").getAsJsonArray("camp-1")
        // The array's text is the failure message, so an extra or missing click shows its records.
        assertEquals(clicks.toString(), 1, clicks.size())
        assertEquals("clicked", clicks[0].asJsonObject["state"].asString)
    }
}
