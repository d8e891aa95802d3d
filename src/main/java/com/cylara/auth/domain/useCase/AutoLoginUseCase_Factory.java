package com.cylara.auth.domain.useCase;

import com.cylara.auth.domain.AuthRepository;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.w_2;
import wa.x_2;

@e_2
@w_2
@x_2
public final class AutoLoginUseCase_Factory implements h_2<AutoLoginUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public AutoLoginUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Each call asks the provider for a repository and wraps it in a new use case.
   */
  @Override
  public AutoLoginUseCase get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static AutoLoginUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new AutoLoginUseCase_Factory(authRepositoryProvider);
  }

  /**
   * Builds from an existing repository without a provider.
   */
  public static AutoLoginUseCase newInstance(AuthRepository authRepository) {
    return new AutoLoginUseCase(authRepository);
  }
}
