/*
 * Supplies GetHomeAodUseCase objects for Dagger: get pulls an AodRepository from the stored
 * provider and passes it to the constructor through newInstance, so every call yields a fresh use
 * case object.
 */
package com.cylara.aod.domain.useCase;

import com.cylara.aod.domain.AodRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GetHomeAodUseCase_Factory implements Factory<GetHomeAodUseCase> {
  private final Provider<AodRepository> aodRepositoryProvider;

  public GetHomeAodUseCase_Factory(Provider<AodRepository> aodRepositoryProvider) {
    this.aodRepositoryProvider = aodRepositoryProvider;
  }

  @Override
  public GetHomeAodUseCase get() {
    // The repository is requested anew on each call; whether it is the same object each time
    // depends on how the provider is bound.
    return newInstance(aodRepositoryProvider.get());
  }

  public static GetHomeAodUseCase_Factory create(Provider<AodRepository> aodRepositoryProvider) {
    return new GetHomeAodUseCase_Factory(aodRepositoryProvider);
  }

  public static GetHomeAodUseCase newInstance(AodRepository aodRepository) {
    return new GetHomeAodUseCase(aodRepository);
  }
}
