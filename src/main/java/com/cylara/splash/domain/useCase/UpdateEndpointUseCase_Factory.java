/*
 * Builds UpdateEndpointUseCase instances for Dagger from a ConfigRepository provider. It asks that
 * provider for a repository on each get() and hands it to the use case constructor.
 */
package com.cylara.splash.domain.useCase;

import com.cylara.splash.domain.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class UpdateEndpointUseCase_Factory implements Factory<UpdateEndpointUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public UpdateEndpointUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public UpdateEndpointUseCase get() {
    // The repository is fetched at call time, so its binding decides whether use cases share one
    // repository.
    return newInstance(configRepositoryProvider.get());
  }

  public static UpdateEndpointUseCase_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new UpdateEndpointUseCase_Factory(configRepositoryProvider);
  }

  public static UpdateEndpointUseCase newInstance(ConfigRepository configRepository) {
    // Static entry point that builds the use case directly, without a provider.
    return new UpdateEndpointUseCase(configRepository);
  }
}
