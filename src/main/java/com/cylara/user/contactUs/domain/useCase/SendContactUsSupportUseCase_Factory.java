/*
 * Builds SendContactUsSupportUseCase objects for Dagger from a provider of the contact-us
 * repository. The constructor, or the static create, stores that provider; get pulls a repository
 * from it and hands it to newInstance, which calls the use case constructor.
 */
package com.cylara.user.contactUs.domain.useCase;

import com.cylara.user.contactUs.domain.ContactUsRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SendContactUsSupportUseCase_Factory implements Factory<SendContactUsSupportUseCase> {
  private final Provider<ContactUsRepository> contactUsRepositoryProvider;

  public SendContactUsSupportUseCase_Factory(Provider<ContactUsRepository> contactUsRepositoryProvider) {
    this.contactUsRepositoryProvider = contactUsRepositoryProvider;
  }

  @Override
  public SendContactUsSupportUseCase get() {
    // The provider is asked again on every call, so each get yields a new use case; whether the
    // repository inside is shared depends on how the supplied provider was built.
    return newInstance(contactUsRepositoryProvider.get());
  }

  public static SendContactUsSupportUseCase_Factory create(
      Provider<ContactUsRepository> contactUsRepositoryProvider) {
    return new SendContactUsSupportUseCase_Factory(contactUsRepositoryProvider);
  }

  public static SendContactUsSupportUseCase newInstance(ContactUsRepository contactUsRepository) {
    return new SendContactUsSupportUseCase(contactUsRepository);
  }
}
