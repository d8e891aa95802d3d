/*
 * Creates AutoLoginUseCase objects for Dagger; get fetches an AuthRepository from the stored
 * provider and builds the use case around it through newInstance.
 */
package com.cylara.auth.domain.useCase;

import com.cylara.auth.domain.AuthRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AutoLoginUseCase_Factory implements Factory<AutoLoginUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public AutoLoginUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AutoLoginUseCase get() {
    // Each call constructs a new use case; the factory itself stores only the provider and no
    // result.
    return newInstance(authRepositoryProvider.get());
  }

  /**
   * Wraps the given provider without calling it.
   */
  public static AutoLoginUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new AutoLoginUseCase_Factory(authRepositoryProvider);
  }

  public static AutoLoginUseCase newInstance(AuthRepository authRepository) {
    return new AutoLoginUseCase(authRepository);
  }
}
