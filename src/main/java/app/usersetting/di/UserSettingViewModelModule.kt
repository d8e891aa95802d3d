/*
 * Adds five entries to a Dagger multibound map from a ViewModel class to a ViewModel. Each @Binds
 * method says that the key class yields the given concrete view model, which Dagger builds from
 * its own bindings. A factory injected with that map can then create any of these settings
 * screens' view models by class. Dagger rejects the graph if another module puts the same key into
 * this map.
 */
package app.usersetting.di

import androidx.lifecycle.ViewModel
import app.user.UserLogoutViewModel
import com.cylara.core.base.ViewModelKey
import com.cylara.user.setting.presentation.aboutUs.AboutUsViewModel
import com.cylara.user.setting.presentation.terms.TermsUsViewModel
import com.cylara.user.setting.presentation.transaction.TransactionViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import faq.FaqViewModel

@Module
abstract class UserSettingViewModelModule {
    @Binds @IntoMap @ViewModelKey(UserLogoutViewModel::class)
    abstract fun bindLogoutViewModel(viewModel: UserLogoutViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(AboutUsViewModel::class)
    abstract fun bindAboutUsViewModel(viewModel: AboutUsViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(TermsUsViewModel::class)
    abstract fun bindTermsViewModel(viewModel: TermsUsViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(FaqViewModel::class)
    abstract fun bindFaqViewModel(viewModel: FaqViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(TransactionViewModel::class)
    abstract fun bindTransactionViewModel(viewModel: TransactionViewModel): ViewModel
}
