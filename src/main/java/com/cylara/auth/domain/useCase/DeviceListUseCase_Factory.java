/*
 * Produces DeviceListUseCase instances for Dagger by pulling an AuthRepository from the stored
 * provider in get and passing it to the use case constructor.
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
public final class DeviceListUseCase_Factory implements Factory<DeviceListUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public DeviceListUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public DeviceListUseCase get() {
    // A fresh use case is built on each call; the factory holds no instance of its own.
    return newInstance(authRepositoryProvider.get());
  }

  /**
   * Wraps the provider without calling it, so no repository is requested until get runs.
   */
  public static DeviceListUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new DeviceListUseCase_Factory(authRepositoryProvider);
  }

  public static DeviceListUseCase newInstance(AuthRepository authRepository) {
    return new DeviceListUseCase(authRepository);
  }
}
