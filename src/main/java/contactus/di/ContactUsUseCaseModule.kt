/*
 * A Dagger module that builds the two contact-us use cases, each around an injected
 * ContactUsRepository. The two use-case factories call these methods with a repository from their
 * provider.
 */
package contactus.di

import com.cylara.user.contactUs.domain.ContactUsRepository
import com.cylara.user.contactUs.domain.useCase.GetContactUsConfigUseCase
import com.cylara.user.contactUs.domain.useCase.SendContactUsSupportUseCase
import dagger.Module
import dagger.Provides

@Module
class ContactUsUseCaseModule {
    @Provides
    fun provideGetContactUsConfigUseCase(repository: ContactUsRepository) = GetContactUsConfigUseCase(repository)

    @Provides
    fun provideSendContactUsSupportUseCase(repository: ContactUsRepository) = SendContactUsSupportUseCase(repository)
}
