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
public final class ReplaceDeviceUseCase_Factory implements h_2<ReplaceDeviceUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public ReplaceDeviceUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ReplaceDeviceUseCase get() {
    return newInstance(authRepositoryProvider.get());
  }

  /**
   * Holds the provider without resolving it, so the repository is first requested when get is
   * called, not when the factory is made.
   */
  public static ReplaceDeviceUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new ReplaceDeviceUseCase_Factory(authRepositoryProvider);
  }

  public static ReplaceDeviceUseCase newInstance(AuthRepository authRepository) {
    return new ReplaceDeviceUseCase(authRepository);
  }
}
