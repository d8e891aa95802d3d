/*
 * Dagger-generated factory that builds GetConfigUseCase from a ConfigRepository provider. create
 * wraps the provider, and get takes a repository from that provider and passes it to newInstance.
 * Because newInstance always calls the constructor, every get call returns a new use case object.
 */
package com.cylara.splash.domain.useCase;

import com.cylara.splash.domain.ConfigRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GetConfigUseCase_Factory implements Factory<GetConfigUseCase> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public GetConfigUseCase_Factory(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static GetConfigUseCase_Factory create(Provider<ConfigRepository> configRepositoryProvider) {
    return new GetConfigUseCase_Factory(configRepositoryProvider);
  }

  public static GetConfigUseCase newInstance(ConfigRepository configRepository) {
    return new GetConfigUseCase(configRepository);
  }

  @Override
  public GetConfigUseCase get() {
    // The repository is taken from the provider here rather than in the constructor, so it is only
    // obtained when a use case is actually requested.
    return newInstance(configRepositoryProvider.get());
  }
}
