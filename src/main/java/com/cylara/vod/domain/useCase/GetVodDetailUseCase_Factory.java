/*
 * Dagger factory that builds GetVodDetailUseCase objects. Each get() resolves the VodRepository
 * Provider and passes the result to newInstance, which invokes the use case constructor.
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
public final class GetVodDetailUseCase_Factory implements Factory<GetVodDetailUseCase> {
  /**
   * Stored as a Provider so that the repository is fetched only at get().
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetVodDetailUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetVodDetailUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static GetVodDetailUseCase_Factory create(Provider<VodRepository> vodRepositoryProvider) {
    return new GetVodDetailUseCase_Factory(vodRepositoryProvider);
  }

  public static GetVodDetailUseCase newInstance(VodRepository vodRepository) {
    return new GetVodDetailUseCase(vodRepository);
  }
}
