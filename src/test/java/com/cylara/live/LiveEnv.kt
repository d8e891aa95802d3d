package com.cylara.live

import android.os.Looper
import com.cylara.core.helper.network.AppPreferences
import com.cylara.core.helper.network.NetworkManager
import com.cylara.live.data.LiveRepositoryImpl
import com.cylara.live.data.dataSource.local.LiveLocalDataSourceImpl
import com.cylara.live.data.dataSource.remote.LiveRemoteDataSourceImpl
import com.cylara.live.domain.useCase.*
import com.cylara.live.presentation.commenting.LIVE_WS_URL_PROPERTY
import com.cylara.live.presentation.home.LiveHomeViewModel
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStandIn
import stubs.api.LiveCommentSocket

/** The live part's tests: the REST and live-comment stand-ins, the app's settings pointed at them, the app's classes joined as its DI joins them. */
object LiveEnv {
    lateinit var api: ApiStandIn

    fun start() {
        stubs.device.AndroidKeyStoreStandIn.install()
        // on the one port of the run, which clients the app keeps across tests go on reaching
        api = com.cylara.AppRun.startServer()
        System.setProperty(LIVE_WS_URL_PROPERTY, LiveCommentSocket.start(0))
        AppPreferences.initPreferences(RuntimeEnvironment.getApplication())
        NetworkManager.setApplicationContext(RuntimeEnvironment.getApplication())
    }

    fun stop() {
        api.stop()
        LiveCommentSocket.stop()
    }

    fun repository() = LiveRepositoryImpl(LiveRemoteDataSourceImpl(), LiveLocalDataSourceImpl())

    fun homeViewModel(): LiveHomeViewModel {
        val r = repository()
        return LiveHomeViewModel(
            GetLiveHomeUseCase(r), GetLiveHomeChannelUseCase(r), GetLiveHomeMoreUseCase(r),
            GetLiveCurrentProgramUseCase(r), GetLockContentUseCase(r), AddLockContentUseCase(r),
            RemoveLockContentUseCase(r), CheckPasswordLockContentUseCase(r), LiveAddFavoriteUseCase(r),
            LiveRemoveFavoriteUseCase(r), GetFavoritesUseCase(r), LiveAddReminderUseCase(r), LiveAddRecordUseCase(r)
        )
    }

    /** Idles the main looper while the app's background calls answer, until [done] holds (or fails after 10 s). */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
