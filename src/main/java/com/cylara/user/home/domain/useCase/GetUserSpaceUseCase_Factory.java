/*
 * Builds GetUserSpaceUseCase objects for Dagger. get asks the provider, stored since construction,
 * for the user-home repository and passes it to newInstance.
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
public final class GetUserSpaceUseCase_Factory implements Factory<GetUserSpaceUseCase> {
  private final Provider<UserHomeRepository> userHomeRepositoryProvider;

  public GetUserSpaceUseCase_Factory(Provider<UserHomeRepository> userHomeRepositoryProvider) {
    this.userHomeRepositoryProvider = userHomeRepositoryProvider;
  }

  @Override
  public GetUserSpaceUseCase get() {
    return newInstance(userHomeRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor that stores the provider only, so no repository is
   * created until get runs.
   */
  public static GetUserSpaceUseCase_Factory create(
      Provider<UserHomeRepository> userHomeRepositoryProvider) {
    return new GetUserSpaceUseCase_Factory(userHomeRepositoryProvider);
  }

  /**
   * Direct path for callers already holding a repository, with no provider involved.
   */
  public static GetUserSpaceUseCase newInstance(UserHomeRepository userHomeRepository) {
    return new GetUserSpaceUseCase(userHomeRepository);
  }
}
