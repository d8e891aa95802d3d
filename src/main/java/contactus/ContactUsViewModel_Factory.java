/*
 * Builds ContactUsViewModel on demand from two use cases: one fetches the contact-us config and
 * one sends a support message. get draws one instance from each stored provider and passes both to
 * newInstance, which calls the constructor. The static create and newInstance let callers build
 * either the factory or the view model without the constructor.
 */
package contactus;

import com.cylara.user.contactUs.domain.useCase.GetContactUsConfigUseCase;
import com.cylara.user.contactUs.presentation.ContactUsViewModel;
import com.cylara.user.contactUs.domain.useCase.SendContactUsSupportUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ContactUsViewModel_Factory implements Factory<ContactUsViewModel> {
  public final Provider<GetContactUsConfigUseCase> getConfigUseCaseProvider;

  public final Provider<SendContactUsSupportUseCase> sendSupportUseCaseProvider;

  public ContactUsViewModel_Factory(Provider<GetContactUsConfigUseCase> getConfigUseCaseProvider,
      Provider<SendContactUsSupportUseCase> sendSupportUseCaseProvider) {
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.sendSupportUseCaseProvider = sendSupportUseCaseProvider;
  }

  @Override
  public ContactUsViewModel get() {
    // The config use case is fetched before the send use case, matching the constructor's argument
    // order; both providers are called on every get.
    return newInstance(getConfigUseCaseProvider.get(), sendSupportUseCaseProvider.get());
  }

  public static ContactUsViewModel_Factory create(
      Provider<GetContactUsConfigUseCase> getConfigUseCaseProvider,
      Provider<SendContactUsSupportUseCase> sendSupportUseCaseProvider) {
    return new ContactUsViewModel_Factory(getConfigUseCaseProvider, sendSupportUseCaseProvider);
  }

  /**
   * Bypasses the providers entirely, for a caller that already holds both use cases.
   */
  public static ContactUsViewModel newInstance(GetContactUsConfigUseCase getConfigUseCase,
      SendContactUsSupportUseCase sendSupportUseCase) {
    return new ContactUsViewModel(getConfigUseCase, sendSupportUseCase);
  }
}
