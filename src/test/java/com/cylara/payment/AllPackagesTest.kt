/*
 * Opens the all-packages screen by deep link and waits until the server's products fill exactly
 * two tabs. It then checks the tab titles and one product line. Finally it presses submit while
 * the store does not pay, and checks that no callback request went out and that the server keeps
 * no purchase.
 */
package com.cylara.payment

import com.cylara.AppRun
import com.cylara.touch
import com.cylara.AppServerTest
import com.cylara.payment.databinding.AllPackagesViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** All packages: tabs from v3/payment/products; buying without paying in the store registers nothing. */
@RunWith(RobolectricTestRunner::class)
class AllPackagesTest : AppServerTest() {
    @Test
    fun tabsFromTheServerAndAnUnpaidPurchase() {
        val (_, host) = PaymentStandIn.open("cylara://payment/packages/false", R.id.payment_packages)
        val screen = AllPackagesViewBinding.bind(PaymentStandIn.screen(host))
        // The tabs are filled from a background request, so the tab count is polled rather than
        // read once.
        AppRun.idleUntil { screen.tabLayout.tabCount == 2 }
        assertEquals(listOf("Monthly", "Yearly"), (0 until screen.tabLayout.tabCount).map { screen.tabLayout.getTabAt(it)!!.text.toString() })
        assertTrue(AppRun.texts(screen.root).contains("VIP one month"))

        AppRun.touch(screen.btnSubmit)
        AppRun.idleUntil(1500)
        assertTrue(AppRun.api.requests().none { it.contains("cafebazar/callback") })
        assertTrue(PaymentStandIn.bought().isEmpty())
    }
}
