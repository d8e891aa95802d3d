/*
 * Creates GetPlaylistDetailUseCase objects for Dagger from a provider of the user-home repository.
 * The provider, fixed at construction, is resolved in get, and newInstance calls the constructor
 * with the result.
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
public final class GetPlaylistDetailUseCase_Factory implements Factory<GetPlaylistDetailUseCase> {
  private final Provider<UserHomeRepository> userHomeRepositoryProvider;

  public GetPlaylistDetailUseCase_Factory(
      Provider<UserHomeRepository> userHomeRepositoryProvider) {
    this.userHomeRepositoryProvider = userHomeRepositoryProvider;
  }

  @Override
  public GetPlaylistDetailUseCase get() {
    // Resolving on each call means every get returns a new use case rather than a stored one.
    return newInstance(userHomeRepositoryProvider.get());
  }

  public static GetPlaylistDetailUseCase_Factory create(
      Provider<UserHomeRepository> userHomeRepositoryProvider) {
    return new GetPlaylistDetailUseCase_Factory(userHomeRepositoryProvider);
  }

  public static GetPlaylistDetailUseCase newInstance(UserHomeRepository userHomeRepository) {
    return new GetPlaylistDetailUseCase(userHomeRepository);
  }
}
