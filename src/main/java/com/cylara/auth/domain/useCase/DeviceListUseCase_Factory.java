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
public final class DeviceListUseCase_Factory implements h_2<DeviceListUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public DeviceListUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Repeated calls give different use case objects; whether they share a repository depends only
   * on the provider.
   */
  @Override
  public DeviceListUseCase get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static DeviceListUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new DeviceListUseCase_Factory(authRepositoryProvider);
  }

  public static DeviceListUseCase newInstance(AuthRepository authRepository) {
    return new DeviceListUseCase(authRepository);
  }
}
