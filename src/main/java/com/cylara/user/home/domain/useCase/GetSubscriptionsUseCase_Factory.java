/*
 * Supplies GetSubscriptionsUseCase objects for Dagger from a provider of the user-home repository.
 * get resolves that provider and passes the repository to newInstance, which calls the
 * constructor.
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
public final class GetSubscriptionsUseCase_Factory implements Factory<GetSubscriptionsUseCase> {
  private final Provider<UserHomeRepository> userHomeRepositoryProvider;

  public GetSubscriptionsUseCase_Factory(
      Provider<UserHomeRepository> userHomeRepositoryProvider) {
    this.userHomeRepositoryProvider = userHomeRepositoryProvider;
  }

  @Override
  public GetSubscriptionsUseCase get() {
    // Nothing is cached here: each call yields a new use case, and how widely its repository is
    // shared depends on the provider passed in.
    return newInstance(userHomeRepositoryProvider.get());
  }

  public static GetSubscriptionsUseCase_Factory create(
      Provider<UserHomeRepository> userHomeRepositoryProvider) {
    return new GetSubscriptionsUseCase_Factory(userHomeRepositoryProvider);
  }

  public static GetSubscriptionsUseCase newInstance(UserHomeRepository userHomeRepository) {
    return new GetSubscriptionsUseCase(userHomeRepository);
  }
}
