/*
 * Builds GetSearchListUseCase objects for Dagger by handing an AodRepository, read from the
 * provider held in vodRepositoryProvider, to the use case constructor.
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
public final class GetSearchListUseCase_Factory implements Factory<GetSearchListUseCase> {
  private final Provider<AodRepository> vodRepositoryProvider;

  public GetSearchListUseCase_Factory(Provider<AodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetSearchListUseCase get() {
    // Each call asks the provider again and constructs a new use case, so nothing is cached here.
    return newInstance(vodRepositoryProvider.get());
  }

  public static GetSearchListUseCase_Factory create(
      Provider<AodRepository> vodRepositoryProvider) {
    return new GetSearchListUseCase_Factory(vodRepositoryProvider);
  }

  /**
   * Lets callers with an AodRepository already in hand skip the provider.
   */
  public static GetSearchListUseCase newInstance(AodRepository vodRepository) {
    return new GetSearchListUseCase(vodRepository);
  }
}
