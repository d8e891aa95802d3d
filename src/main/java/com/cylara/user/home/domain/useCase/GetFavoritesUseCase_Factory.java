/*
 * Supplies GetFavoritesUseCase objects for Dagger by resolving a stored user-home repository
 * provider in get and handing the repository to newInstance.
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
public final class GetFavoritesUseCase_Factory implements Factory<GetFavoritesUseCase> {
  private final Provider<UserHomeRepository> userHomeRepositoryProvider;

  public GetFavoritesUseCase_Factory(Provider<UserHomeRepository> userHomeRepositoryProvider) {
    this.userHomeRepositoryProvider = userHomeRepositoryProvider;
  }

  @Override
  public GetFavoritesUseCase get() {
    return newInstance(userHomeRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the provider without calling it, so no
   * repository is resolved at this point.
   */
  public static GetFavoritesUseCase_Factory create(
      Provider<UserHomeRepository> userHomeRepositoryProvider) {
    return new GetFavoritesUseCase_Factory(userHomeRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already have a repository in hand.
   */
  public static GetFavoritesUseCase newInstance(UserHomeRepository userHomeRepository) {
    return new GetFavoritesUseCase(userHomeRepository);
  }
}
