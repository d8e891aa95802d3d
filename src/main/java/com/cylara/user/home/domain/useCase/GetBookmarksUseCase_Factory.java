/*
 * Makes GetBookmarksUseCase objects for Dagger. get asks the stored provider for the user-home
 * repository and passes it to newInstance, which constructs the use case.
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
public final class GetBookmarksUseCase_Factory implements Factory<GetBookmarksUseCase> {
  private final Provider<UserHomeRepository> userHomeRepositoryProvider;

  public GetBookmarksUseCase_Factory(Provider<UserHomeRepository> userHomeRepositoryProvider) {
    this.userHomeRepositoryProvider = userHomeRepositoryProvider;
  }

  @Override
  public GetBookmarksUseCase get() {
    return newInstance(userHomeRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; resolution is deferred until get, so creating the factory has no cost
   * beyond one object.
   */
  public static GetBookmarksUseCase_Factory create(
      Provider<UserHomeRepository> userHomeRepositoryProvider) {
    return new GetBookmarksUseCase_Factory(userHomeRepositoryProvider);
  }

  /**
   * Lets code that already holds a repository build the use case directly, bypassing any provider.
   */
  public static GetBookmarksUseCase newInstance(UserHomeRepository userHomeRepository) {
    return new GetBookmarksUseCase(userHomeRepository);
  }
}
