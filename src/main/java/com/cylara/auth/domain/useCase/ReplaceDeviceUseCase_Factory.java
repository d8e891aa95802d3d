/*
 * Supplies ReplaceDeviceUseCase objects to Dagger, each constructed from an AuthRepository that
 * get obtains from the provider kept in the final field.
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
public final class ReplaceDeviceUseCase_Factory implements Factory<ReplaceDeviceUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public ReplaceDeviceUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ReplaceDeviceUseCase get() {
    // The repository is fetched at call time, and the use case returned is new on every call.
    return newInstance(authRepositoryProvider.get());
  }

  public static ReplaceDeviceUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new ReplaceDeviceUseCase_Factory(authRepositoryProvider);
  }

  /**
   * Takes an already resolved repository and only calls the constructor.
   */
  public static ReplaceDeviceUseCase newInstance(AuthRepository authRepository) {
    return new ReplaceDeviceUseCase(authRepository);
  }
}
