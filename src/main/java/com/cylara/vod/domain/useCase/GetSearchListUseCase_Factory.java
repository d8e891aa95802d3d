/*
 * Dagger factory that produces GetSearchListUseCase objects. Each get() resolves the VodRepository
 * Provider and forwards the result to newInstance, which builds the use case.
 */
package com.cylara.vod.domain.useCase;

import com.cylara.vod.domain.VodRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GetSearchListUseCase_Factory implements Factory<GetSearchListUseCase> {
  /**
   * Left unresolved until get(), so constructing this factory requests no repository.
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetSearchListUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetSearchListUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static GetSearchListUseCase_Factory create(
      Provider<VodRepository> vodRepositoryProvider) {
    return new GetSearchListUseCase_Factory(vodRepositoryProvider);
  }

  public static GetSearchListUseCase newInstance(VodRepository vodRepository) {
    return new GetSearchListUseCase(vodRepository);
  }
}
