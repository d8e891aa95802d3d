/*
 * Produces AuthWelcomeImageSliderUseCase instances for Dagger: the stored AuthRepository provider
 * is resolved on every get and the result passed to the use case constructor via newInstance.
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
public final class AuthWelcomeImageSliderUseCase_Factory implements Factory<AuthWelcomeImageSliderUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthWelcomeImageSliderUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AuthWelcomeImageSliderUseCase get() {
    // No instance is kept by the factory, so two calls give two distinct use case objects.
    return newInstance(authRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the provider; nothing is resolved until get runs.
   */
  public static AuthWelcomeImageSliderUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new AuthWelcomeImageSliderUseCase_Factory(authRepositoryProvider);
  }

  public static AuthWelcomeImageSliderUseCase newInstance(AuthRepository authRepository) {
    return new AuthWelcomeImageSliderUseCase(authRepository);
  }
}
