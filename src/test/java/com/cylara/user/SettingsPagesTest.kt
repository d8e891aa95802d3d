package com.cylara.user

import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cylara.user.setting.presentation.aboutUs.AboutUsViewModel
import faq.FaqViewModel
import com.cylara.user.setting.presentation.terms.TermsUsViewModel
import com.cylara.user.setting.presentation.transaction.TransactionViewModel

/** Settings pages: transactions of the signed-in number, FAQ, about us, terms. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class SettingsPagesTest {
    private val api = UserEnv.start()

    @After
    fun stop() = api.stop()

    @Test
    fun showsTransactionsFaqAboutAndTerms() {
        val m = UserEnv.settingUseCases
        val r = UserEnv.settingRepo
        val transactions = TransactionViewModel(m.provideGetTransactionsUseCase(r)).also { it.transaction() }
        val faq = FaqViewModel(m.provideGetFaqUseCase(r)).also { it.loadFaqs() }
        val about = AboutUsViewModel(m.provideGetAboutUsUseCase(r)).also { it.aboutUs() }
        val terms = TermsUsViewModel(m.provideGetTermsUseCase(r)).also { it.terms() }
        assertEquals("Premium films", (UserEnv.await(transactions.viewState) as ViewData).data.single().title)
        assertEquals(2, (UserEnv.await(faq.faqLiveData) as ViewData).data.size)
        assertTrue((UserEnv.await(about.viewState) as ViewData).data!!.startsWith("Cylara"))
        assertTrue((UserEnv.await(terms.viewState) as ViewData).data.contains("terms"))
    }
}
