package com.cylara

import android.content.ComponentName
import com.huawei.remoteplayer.RemoteService
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** RootApp as the host runs it: Robolectric binds no service by itself, so the player's RemoteService is bound in-process, as Android would bind it;
 * nor does it create the manifest's content providers, so Picasso's provider is created here, as Android does before onCreate. */
class TestRootApp : RootApp() {
    override fun onCreate() {
        val service = Robolectric.setupService(RemoteService::class.java)
        shadowOf(this).setComponentNameAndServiceForBindService(ComponentName(this, RemoteService::class.java), service.onBind(null))
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.cylara.com.squareup.picasso")
        super.onCreate()
    }
}
