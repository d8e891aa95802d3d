/*
 * Dagger factory that builds a GetEpisodesUseCase from a VodRepository supplied through a
 * Provider. get() resolves the repository on every call and hands it to newInstance, which invokes
 * the constructor.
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
public final class GetEpisodesUseCase_Factory implements Factory<GetEpisodesUseCase> {
  /**
   * Kept unresolved, so no repository is requested until get() runs.
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetEpisodesUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetEpisodesUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static GetEpisodesUseCase_Factory create(
      Provider<VodRepository> vodRepositoryProvider) {
    return new GetEpisodesUseCase_Factory(vodRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository with no provider involved; get() routes through
   * here.
   */
  public static GetEpisodesUseCase newInstance(VodRepository vodRepository) {
    return new GetEpisodesUseCase(vodRepository);
  }
}
