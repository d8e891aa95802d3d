/*
 * Produces GetCopyrightStatusUseCase objects for Dagger from a provider of the user-home
 * repository. The provider is fixed at construction; each get resolves it and passes the
 * repository to newInstance.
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
public final class GetCopyrightStatusUseCase_Factory implements Factory<GetCopyrightStatusUseCase> {
  private final Provider<UserHomeRepository> userHomeRepositoryProvider;

  public GetCopyrightStatusUseCase_Factory(
      Provider<UserHomeRepository> userHomeRepositoryProvider) {
    this.userHomeRepositoryProvider = userHomeRepositoryProvider;
  }

  @Override
  public GetCopyrightStatusUseCase get() {
    // Each call resolves the provider again and builds a distinct use case, so callers must not
    // expect the same instance twice from this factory.
    return newInstance(userHomeRepositoryProvider.get());
  }

  public static GetCopyrightStatusUseCase_Factory create(
      Provider<UserHomeRepository> userHomeRepositoryProvider) {
    return new GetCopyrightStatusUseCase_Factory(userHomeRepositoryProvider);
  }

  public static GetCopyrightStatusUseCase newInstance(UserHomeRepository userHomeRepository) {
    return new GetCopyrightStatusUseCase(userHomeRepository);
  }
}
