/*
 * Puts ContactUsViewModel into the multibound ViewModel map under its class key, so a map-backed
 * factory can create it by class lookup.
 */
package contactus.di

import androidx.lifecycle.ViewModel
import com.cylara.core.base.ViewModelKey
import com.cylara.user.contactUs.presentation.ContactUsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ContactUsViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(ContactUsViewModel::class)
    abstract fun bindContactUsViewModel(viewModel: ContactUsViewModel): ViewModel
}
