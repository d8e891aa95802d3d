/*
 * Builds GetPhoneNumberUseCase objects for Dagger around the user-home repository. get pulls the
 * repository from the provider kept since construction and passes it to newInstance.
 */
package com.cylara.user.home.domain.useCase;

import com.cylara.user.home.domain.UserHomeRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetPhoneNumberUseCase_Factory implements Factory<GetPhoneNumberUseCase> {
  private final Provider<UserHomeRepository> userHomeRepositoryProvider;

  public GetPhoneNumberUseCase_Factory(Provider<UserHomeRepository> userHomeRepositoryProvider) {
    this.userHomeRepositoryProvider = userHomeRepositoryProvider;
  }

  @Override
  public GetPhoneNumberUseCase get() {
    // A fresh use case is produced on each call; whether its repository is shared depends on the
    // provider supplied at construction.
    return newInstance(userHomeRepositoryProvider.get());
  }

  public static GetPhoneNumberUseCase_Factory create(
      Provider<UserHomeRepository> userHomeRepositoryProvider) {
    return new GetPhoneNumberUseCase_Factory(userHomeRepositoryProvider);
  }

  public static GetPhoneNumberUseCase newInstance(UserHomeRepository userHomeRepository) {
    return new GetPhoneNumberUseCase(userHomeRepository);
  }
}
