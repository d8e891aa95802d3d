package com.cylara

import android.content.ComponentName
import com.huawei.remoteplayer.RemoteService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** RootApp as the host runs it: Robolectric binds no service by itself, so the player's RemoteService is bound in-process, as Android would bind it. */
class TestRootApp : RootApp() {
    override fun onCreate() {
        val service = Robolectric.setupService(RemoteService::class.java)
        shadowOf(this).setComponentNameAndServiceForBindService(ComponentName(this, RemoteService::class.java), service.onBind(null))
        super.onCreate()
    }
}
