/*
 * A Dagger factory for LoginUseCase. create wraps a Provider of AuthRepository, and get() takes a
 * repository from it and passes it to newInstance. Callers that already hold a repository can call
 * newInstance directly.
 */
package com.cylara.auth.domain.useCase;

import com.cylara.auth.domain.AuthRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds a new LoginUseCase on each get(), from the current values of its providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public LoginUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public LoginUseCase get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static LoginUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new LoginUseCase_Factory(authRepositoryProvider);
  }

  /**
   * The one place in this class where the use case is constructed, used by get() and by direct
   * callers alike.
   */
  public static LoginUseCase newInstance(AuthRepository authRepository) {
    return new LoginUseCase(authRepository);
  }
}
