/*
 * Dagger factory for GetVodEpisodeUseCase, which has a single VodRepository dependency. get()
 * resolves that dependency from the Provider and forwards it to newInstance.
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
public final class GetVodEpisodeUseCase_Factory implements Factory<GetVodEpisodeUseCase> {
  /**
   * Holding the Provider defers repository creation until a use case is requested.
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetVodEpisodeUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetVodEpisodeUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static GetVodEpisodeUseCase_Factory create(
      Provider<VodRepository> vodRepositoryProvider) {
    return new GetVodEpisodeUseCase_Factory(vodRepositoryProvider);
  }

  /**
   * Builds the use case from a repository already in hand with no Provider; get() routes through
   * here too.
   */
  public static GetVodEpisodeUseCase newInstance(VodRepository vodRepository) {
    return new GetVodEpisodeUseCase(vodRepository);
  }
}
