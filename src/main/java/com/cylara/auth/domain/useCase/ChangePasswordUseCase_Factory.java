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
public final class ChangePasswordUseCase_Factory implements h_2<ChangePasswordUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public ChangePasswordUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    return newInstance(authRepositoryProvider.get());
  }

  /**
   * Stores the provider only; the repository is first requested when get runs, and again on every
   * later call.
   */
  public static ChangePasswordUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new ChangePasswordUseCase_Factory(authRepositoryProvider);
  }

  public static ChangePasswordUseCase newInstance(AuthRepository authRepository) {
    return new ChangePasswordUseCase(authRepository);
  }
}
