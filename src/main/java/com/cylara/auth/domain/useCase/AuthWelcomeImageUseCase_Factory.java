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
public final class AuthWelcomeImageUseCase_Factory implements h_2<AuthWelcomeImageUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthWelcomeImageUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AuthWelcomeImageUseCase get() {
    return newInstance(authRepositoryProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get is called, so creating the factory
   * never touches the repository.
   */
  public static AuthWelcomeImageUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new AuthWelcomeImageUseCase_Factory(authRepositoryProvider);
  }

  public static AuthWelcomeImageUseCase newInstance(AuthRepository authRepository) {
    return new AuthWelcomeImageUseCase(authRepository);
  }
}
