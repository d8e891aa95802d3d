/*
 * Supplies AuthWelcomeImageUseCase objects to Dagger by resolving an AuthRepository from the held
 * provider and passing it to the use case constructor.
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
public final class AuthWelcomeImageUseCase_Factory implements Factory<AuthWelcomeImageUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthWelcomeImageUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AuthWelcomeImageUseCase get() {
    // Resolution is deferred to this call, so the provider is not touched when the factory is
    // created.
    return newInstance(authRepositoryProvider.get());
  }

  public static AuthWelcomeImageUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new AuthWelcomeImageUseCase_Factory(authRepositoryProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a repository.
   */
  public static AuthWelcomeImageUseCase newInstance(AuthRepository authRepository) {
    return new AuthWelcomeImageUseCase(authRepository);
  }
}
