/*
 * Creates UpdateSubscribeStatusUseCase objects for Dagger around the user-home repository. A
 * provider fixed at construction is resolved in get, and newInstance passes the repository to the
 * use case constructor.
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
public final class UpdateSubscribeStatusUseCase_Factory implements Factory<UpdateSubscribeStatusUseCase> {
  private final Provider<UserHomeRepository> userHomeRepositoryProvider;

  public UpdateSubscribeStatusUseCase_Factory(
      Provider<UserHomeRepository> userHomeRepositoryProvider) {
    this.userHomeRepositoryProvider = userHomeRepositoryProvider;
  }

  @Override
  public UpdateSubscribeStatusUseCase get() {
    // Every call resolves the provider afresh and returns a distinct use case, so state kept
    // inside one instance is not seen by the next.
    return newInstance(userHomeRepositoryProvider.get());
  }

  public static UpdateSubscribeStatusUseCase_Factory create(
      Provider<UserHomeRepository> userHomeRepositoryProvider) {
    return new UpdateSubscribeStatusUseCase_Factory(userHomeRepositoryProvider);
  }

  public static UpdateSubscribeStatusUseCase newInstance(UserHomeRepository userHomeRepository) {
    return new UpdateSubscribeStatusUseCase(userHomeRepository);
  }
}
