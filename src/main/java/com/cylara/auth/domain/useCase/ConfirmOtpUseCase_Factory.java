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
public final class ConfirmOtpUseCase_Factory implements h_2<ConfirmOtpUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public ConfirmOtpUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Each call yields a distinct use case built around whatever repository the provider returns at
   * that moment.
   */
  @Override
  public ConfirmOtpUseCase get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static ConfirmOtpUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new ConfirmOtpUseCase_Factory(authRepositoryProvider);
  }

  public static ConfirmOtpUseCase newInstance(AuthRepository authRepository) {
    return new ConfirmOtpUseCase(authRepository);
  }
}
