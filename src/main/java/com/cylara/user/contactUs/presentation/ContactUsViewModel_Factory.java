/*
 * A Dagger factory for ContactUsViewModel. It holds providers for the get-config and send-support
 * use cases and builds a new view model from them on each get(). create() is a static shorthand
 * for the constructor.
 */
package com.cylara.user.contactUs.presentation;

import com.cylara.user.contactUs.domain.useCase.GetContactUsConfigUseCase;
import com.cylara.user.contactUs.domain.useCase.SendContactUsSupportUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata: the view model is unscoped and its inputs carry no
 * qualifiers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactUsViewModel_Factory implements Factory<ContactUsViewModel> {
  public final Provider<GetContactUsConfigUseCase> getContactUsConfigUseCaseProvider;

  public final Provider<SendContactUsSupportUseCase> sendContactUsSupportUseCaseProvider;


  public ContactUsViewModel_Factory(Provider<GetContactUsConfigUseCase> getContactUsConfigUseCaseProvider, Provider<SendContactUsSupportUseCase> sendContactUsSupportUseCaseProvider) {
    this.getContactUsConfigUseCaseProvider = getContactUsConfigUseCaseProvider;
    this.sendContactUsSupportUseCaseProvider = sendContactUsSupportUseCaseProvider;
  }

  @Override
  public ContactUsViewModel get() {
    // Both providers are called on every get(). Whether the use cases are shared therefore depends
    // on the providers' own bindings.
    return new ContactUsViewModel(getContactUsConfigUseCaseProvider.get(), sendContactUsSupportUseCaseProvider.get());
  }

  public static ContactUsViewModel_Factory create(Provider<GetContactUsConfigUseCase> getContactUsConfigUseCaseProvider, Provider<SendContactUsSupportUseCase> sendContactUsSupportUseCaseProvider) {
    return new ContactUsViewModel_Factory(getContactUsConfigUseCaseProvider, sendContactUsSupportUseCaseProvider);
  }
}
