/*
 * Produces GetPlaylistUseCase objects for Dagger. get resolves the stored user-home repository
 * provider and forwards the repository to newInstance for construction.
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
public final class GetPlaylistUseCase_Factory implements Factory<GetPlaylistUseCase> {
  private final Provider<UserHomeRepository> userHomeRepositoryProvider;

  public GetPlaylistUseCase_Factory(Provider<UserHomeRepository> userHomeRepositoryProvider) {
    this.userHomeRepositoryProvider = userHomeRepositoryProvider;
  }

  @Override
  public GetPlaylistUseCase get() {
    return newInstance(userHomeRepositoryProvider.get());
  }

  /**
   * Holds the provider without resolving it; the repository is first requested only when get runs.
   */
  public static GetPlaylistUseCase_Factory create(
      Provider<UserHomeRepository> userHomeRepositoryProvider) {
    return new GetPlaylistUseCase_Factory(userHomeRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository, for callers that already have one.
   */
  public static GetPlaylistUseCase newInstance(UserHomeRepository userHomeRepository) {
    return new GetPlaylistUseCase(userHomeRepository);
  }
}
