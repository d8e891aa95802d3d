package com.cylara.live

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import app.databinding.LiveHomeViewBinding
import auth.lock.LiveHomeView_MembersInjector
import com.cylara.AppRun
import com.cylara.MainActivity
import com.cylara.R
import com.cylara.live.data.LiveRepositoryImpl
import com.cylara.live.data.dataSource.local.LiveLocalDataSourceImpl
import com.cylara.live.data.dataSource.remote.LiveRemoteDataSourceImpl
import com.cylara.live.domain.useCase.*
import com.cylara.live.presentation.home.LiveHomeView
import com.cylara.live.presentation.home.LiveHomeViewModel
import com.cylara.player.di.PlayerInjector
import com.google.android.material.tabs.TabLayout
import javax.inject.Provider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import viewmodel.ViewModelFactory

/**
 * MainActivity's live tab shows the stand-in's current channel and programme and the category tabs.
 * LiveComponent does not build yet, so the view is filled by its own members injector with what the component would give.
 */
@RunWith(RobolectricTestRunner::class)
class LiveHomeScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppRun.startServer() }
        @AfterClass @JvmStatic fun stop() = AppRun.api.stop()
    }

    private fun injector(): LiveHomeView_MembersInjector {
        val r = LiveRepositoryImpl(LiveRemoteDataSourceImpl(), LiveLocalDataSourceImpl())
        val home = Provider<ViewModel> {
            LiveHomeViewModel(
                GetLiveHomeUseCase(r), GetLiveHomeChannelUseCase(r), GetLiveHomeMoreUseCase(r),
                GetLiveCurrentProgramUseCase(r), GetLockContentUseCase(r), AddLockContentUseCase(r),
                RemoveLockContentUseCase(r), CheckPasswordLockContentUseCase(r), LiveAddFavoriteUseCase(r),
                LiveRemoveFavoriteUseCase(r), GetFavoritesUseCase(r), LiveAddReminderUseCase(r), LiveAddRecordUseCase(r)
            )
        }
        val player = PlayerInjector.playerComponent
        return LiveHomeView_MembersInjector(
            Provider { ViewModelFactory(mapOf(LiveHomeViewModel::class.java to home)) },
            Provider { player.exposeViewModelFactory() },
            Provider { player.exposeVideoPlayer() }
        )
    }

    @Test
    fun liveTabShowsCurrentChannelProgrammeAndCategories() {
        val main = AppRun.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val inject = injector()
        host.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                if (f is LiveHomeView) inject.injectMembers(f)
            }
        }, false)
        host.navController.navigate(R.id.tab_live)
        val view = { host.childFragmentManager.primaryNavigationFragment!!.requireView() }
        AppRun.idleUntil { host.navController.currentDestination?.id == R.id.tab_live && AppRun.texts(view()).contains("Channel One") }
        val screen = LiveHomeViewBinding.bind(view())
        assertEquals("Channel One", screen.liveHomeCurrentChannelName.text.toString())
        assertTrue(screen.liveHomeCurrentChannelProgramName.text.isNotEmpty())
        val tabs = view().findViewById<TabLayout>(R.id.tabLayoutDrawer)!!
        assertEquals(listOf("News", "Sports"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }
}
