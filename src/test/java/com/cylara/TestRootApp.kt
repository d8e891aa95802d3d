package com.cylara

import android.content.ComponentName
import android.content.Intent
import com.cylara.player.presentation.MusicPlayerService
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
        // The app's own audio service is bound as Android binds it (its LocalBinder), not with the player SDK's binder above.
        val music = Robolectric.setupService(MusicPlayerService::class.java)
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(Intent(this, MusicPlayerService::class.java), ComponentName(this, MusicPlayerService::class.java), music.onBind(null))
    }
}
