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
public final class ConfirmOtpPasswordUseCase_Factory implements h_2<ConfirmOtpPasswordUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public ConfirmOtpPasswordUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Nothing is reused between calls: the provider is asked again and a separate use case is
   * constructed every time get runs.
   */
  @Override
  public ConfirmOtpPasswordUseCase get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static ConfirmOtpPasswordUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new ConfirmOtpPasswordUseCase_Factory(authRepositoryProvider);
  }

  public static ConfirmOtpPasswordUseCase newInstance(AuthRepository authRepository) {
    return new ConfirmOtpPasswordUseCase(authRepository);
  }
}
