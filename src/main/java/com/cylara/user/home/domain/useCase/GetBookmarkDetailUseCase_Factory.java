/*
 * Builds GetBookmarkDetailUseCase objects for Dagger around the user-home repository. A provider
 * stored at construction is resolved inside get, and the result goes to newInstance, the one place
 * that calls the constructor.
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
public final class GetBookmarkDetailUseCase_Factory implements Factory<GetBookmarkDetailUseCase> {
  private final Provider<UserHomeRepository> userHomeRepositoryProvider;

  public GetBookmarkDetailUseCase_Factory(
      Provider<UserHomeRepository> userHomeRepositoryProvider) {
    this.userHomeRepositoryProvider = userHomeRepositoryProvider;
  }

  @Override
  public GetBookmarkDetailUseCase get() {
    // A new use case comes back on every call; sharing of the repository between those instances
    // depends entirely on the provider passed in.
    return newInstance(userHomeRepositoryProvider.get());
  }

  public static GetBookmarkDetailUseCase_Factory create(
      Provider<UserHomeRepository> userHomeRepositoryProvider) {
    return new GetBookmarkDetailUseCase_Factory(userHomeRepositoryProvider);
  }

  public static GetBookmarkDetailUseCase newInstance(UserHomeRepository userHomeRepository) {
    return new GetBookmarkDetailUseCase(userHomeRepository);
  }
}
