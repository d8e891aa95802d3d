/*
 * Creates GetFavoriteDetailUseCase objects for Dagger. A user-home repository provider saved at
 * construction is resolved by get, and newInstance turns that repository into the use case.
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
public final class GetFavoriteDetailUseCase_Factory implements Factory<GetFavoriteDetailUseCase> {
  private final Provider<UserHomeRepository> userHomeRepositoryProvider;

  public GetFavoriteDetailUseCase_Factory(
      Provider<UserHomeRepository> userHomeRepositoryProvider) {
    this.userHomeRepositoryProvider = userHomeRepositoryProvider;
  }

  @Override
  public GetFavoriteDetailUseCase get() {
    // No caching happens here: every call returns a fresh use case built from the provider's
    // current result.
    return newInstance(userHomeRepositoryProvider.get());
  }

  public static GetFavoriteDetailUseCase_Factory create(
      Provider<UserHomeRepository> userHomeRepositoryProvider) {
    return new GetFavoriteDetailUseCase_Factory(userHomeRepositoryProvider);
  }

  public static GetFavoriteDetailUseCase newInstance(UserHomeRepository userHomeRepository) {
    return new GetFavoriteDetailUseCase(userHomeRepository);
  }
}
