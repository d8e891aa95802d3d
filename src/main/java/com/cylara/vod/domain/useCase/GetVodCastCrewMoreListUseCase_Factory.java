/*
 * Dagger factory that creates GetVodCastCrewMoreListUseCase instances. get() resolves the
 * VodRepository from its stored Provider and calls newInstance with it, so each call yields a
 * separate use case.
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
public final class GetVodCastCrewMoreListUseCase_Factory implements Factory<GetVodCastCrewMoreListUseCase> {
  /**
   * Stored unresolved, so no repository is fetched when the factory is built.
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetVodCastCrewMoreListUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetVodCastCrewMoreListUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, provided for dependency-graph wiring.
   */
  public static GetVodCastCrewMoreListUseCase_Factory create(
      Provider<VodRepository> vodRepositoryProvider) {
    return new GetVodCastCrewMoreListUseCase_Factory(vodRepositoryProvider);
  }

  /**
   * Builds directly from a repository with no Provider; get() delegates here.
   */
  public static GetVodCastCrewMoreListUseCase newInstance(VodRepository vodRepository) {
    return new GetVodCastCrewMoreListUseCase(vodRepository);
  }
}
