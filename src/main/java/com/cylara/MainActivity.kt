package com.cylara

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.auth.AuthHelper
import androidx.navigation.ui.setupWithNavController
import billing.InAppBillingHelper
import com.cylara.payment.data.remote.InAppBillingRemoteDataSource
import com.cylara.core.helper.network.NetworkConnectivityLiveData
import com.cylara.databinding.ActivityMainBinding
import com.cylara.main.presentation.MainViewModel
import javax.inject.Inject
import javax.inject.Provider
import main.local.MainLocalDataSourceImpl
import main.remote.MainRemoteDataSourceImpl
import main.repository.MainRepositoryImpl
import viewmodel.ViewModelFactory

class MainActivity : AppCompatActivity() {

    @Inject
    lateinit var mainViewModelFactory: ViewModelFactory

    @Inject
    lateinit var inAppBillingHelper: InAppBillingHelper
    private val mainViewModel: MainViewModel by viewModels { mainViewModelFactory }

    lateinit var binding: ActivityMainBinding
    private val networkHelper by lazy { NetworkConnectivityLiveData(this) }

    var heartBeatHandler: Handler? = null

    /**
     * Each heartbeat asks for the next one after the interval the answer gives.
     */
    val heartBeatTask = Runnable { mainViewModel.heartBeat(HeartBeatScheduler(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectMainViewModelFactory()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        inAppBillingHelper.resumePendingSync()

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        binding.btmNavMain.setupWithNavController(navHostFragment.navController)
        // A guest's profile tab opens the welcome screen (sign in or register), as the older main screen's profile tab did.
        binding.btmNavMain.setOnItemSelectedListener { item ->
            if (item.itemId == R.id.tab_profile && !AuthHelper.isLoggedIn()) {
                navHostFragment.navController.navigate(Uri.parse("cylara://auth/welcome"))
                false
            } else NavigationUI.onNavDestinationSelected(item, navHostFragment.navController)
        }

        networkHelper.observe(this) {
            binding.txtVpn.isVisible = it
        }

        heartBeatHandler = MainLooperHandlerProvider.INSTANCE()
        heartBeatHandler?.post(heartBeatTask)

        // A push notification's campaign id is reported as clicked (ClickIdHandler).
        val campaignId = intent.getStringExtra("PUSH_CAMPAIGN_ID_KEY")
        if (!campaignId.isNullOrEmpty()) {
            ClickIdHandler(this)(campaignId)
        }
    }

    override fun onDestroy() {
        heartBeatHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Sets the factory as DaggerApplicationComponent does for MainViewModel, whose component needs
     * every feature's component.
     */
    private fun injectMainViewModelFactory() {
        inAppBillingHelper = InAppBillingHelper(application, InAppBillingRemoteDataSource())
        mainViewModelFactory = ViewModelFactory(mapOf(MainViewModel::class.java to Provider<ViewModel> {
            MainViewModel(MainRepositoryImpl(remote = MainRemoteDataSourceImpl(), local = MainLocalDataSourceImpl()))
        }))
    }

    companion object {
        fun getHandler(activity: MainActivity): Handler? = activity.heartBeatHandler

        /** The view model ClickIdHandler hands a clicked push's id to: the main screen's, which reports it. */
        fun authViewModelOf(activity: MainActivity): MainViewModel = activity.mainViewModel
    }
}
