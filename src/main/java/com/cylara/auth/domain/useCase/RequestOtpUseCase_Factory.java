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
public final class RequestOtpUseCase_Factory implements h_2<RequestOtpUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public RequestOtpUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Builds a fresh use case on every call, asking the provider for the repository each time rather
   * than keeping the first one.
   */
  @Override
  public RequestOtpUseCase get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static RequestOtpUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new RequestOtpUseCase_Factory(authRepositoryProvider);
  }

  public static RequestOtpUseCase newInstance(AuthRepository authRepository) {
    return new RequestOtpUseCase(authRepository);
  }
}
