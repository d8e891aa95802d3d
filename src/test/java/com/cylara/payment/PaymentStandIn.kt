package com.cylara.payment

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.cylara.AppRun
import com.cylara.MainActivity
import org.robolectric.RuntimeEnvironment

/** The running app opened at a payment screen by its deep link. */
object PaymentStandIn {
    fun open(uri: String, destination: Int): Pair<MainActivity, NavHostFragment> {
        val main = AppRun.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        val host = main.supportFragmentManager.findFragmentById(com.cylara.R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(Uri.parse(uri))
        AppRun.idleUntil { host.navController.currentDestination?.id == destination }
        return main to host
    }

    fun screen(host: NavHostFragment): View = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    /** The product ids the server keeps as bought (state "purchases", user -> product ids), all users together. */
    fun bought(): List<String> {
        val purchases = AppRun.api.state().getAsJsonObject("purchases") ?: return emptyList()
        return purchases.entrySet().flatMap { e -> e.value.asJsonArray.map { it.asString } }
    }
}
