/*
 * Builds GetAodListUseCase instances. The stored provider is queried for an AodRepository on every
 * get, and newInstance wraps it in a new use case.
 */
package com.cylara.aod.domain.useCase;

import com.cylara.aod.domain.AodRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class GetAodListUseCase_Factory implements Factory<GetAodListUseCase> {
  private final Provider<AodRepository> aodRepositoryProvider;

  public GetAodListUseCase_Factory(Provider<AodRepository> aodRepositoryProvider) {
    this.aodRepositoryProvider = aodRepositoryProvider;
  }

  /**
   * Returns a distinct object on each call, because nothing produced here is cached.
   */
  @Override
  public GetAodListUseCase get() {
    return newInstance(aodRepositoryProvider.get());
  }

  public static GetAodListUseCase_Factory create(Provider<AodRepository> aodRepositoryProvider) {
    return new GetAodListUseCase_Factory(aodRepositoryProvider);
  }

  public static GetAodListUseCase newInstance(AodRepository aodRepository) {
    return new GetAodListUseCase(aodRepository);
  }
}
