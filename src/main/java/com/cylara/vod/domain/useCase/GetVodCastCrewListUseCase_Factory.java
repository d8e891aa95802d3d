/*
 * Dagger factory for GetVodCastCrewListUseCase. It stores a Provider of VodRepository; get()
 * resolves that Provider and passes the repository to newInstance, which calls the constructor.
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
public final class GetVodCastCrewListUseCase_Factory implements Factory<GetVodCastCrewListUseCase> {
  /**
   * Holding the Provider defers repository creation until get() is called.
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetVodCastCrewListUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetVodCastCrewListUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static GetVodCastCrewListUseCase_Factory create(
      Provider<VodRepository> vodRepositoryProvider) {
    return new GetVodCastCrewListUseCase_Factory(vodRepositoryProvider);
  }

  /**
   * Lets code build the use case from a repository it already holds, without a Provider; get()
   * also ends here.
   */
  public static GetVodCastCrewListUseCase newInstance(VodRepository vodRepository) {
    return new GetVodCastCrewListUseCase(vodRepository);
  }
}
