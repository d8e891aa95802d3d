/*
 * Dagger factory for GetVodCrewDetailUseCase. get() asks the stored Provider for a VodRepository
 * and hands it to newInstance, which calls the constructor, producing a new use case each time.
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
public final class GetVodCrewDetailUseCase_Factory implements Factory<GetVodCrewDetailUseCase> {
  /**
   * Unresolved until get(), so building this factory does not create a repository.
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetVodCrewDetailUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetVodCrewDetailUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, used when the dependency graph is assembled.
   */
  public static GetVodCrewDetailUseCase_Factory create(
      Provider<VodRepository> vodRepositoryProvider) {
    return new GetVodCrewDetailUseCase_Factory(vodRepositoryProvider);
  }

  public static GetVodCrewDetailUseCase newInstance(VodRepository vodRepository) {
    return new GetVodCrewDetailUseCase(vodRepository);
  }
}
