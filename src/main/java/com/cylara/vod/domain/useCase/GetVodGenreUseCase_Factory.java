/*
 * Dagger factory for GetVodGenreUseCase. get() obtains a VodRepository from the stored Provider
 * and passes it to newInstance, which constructs the use case.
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
public final class GetVodGenreUseCase_Factory implements Factory<GetVodGenreUseCase> {
  /**
   * The Provider postpones the repository lookup until get() is called.
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetVodGenreUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetVodGenreUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static GetVodGenreUseCase_Factory create(
      Provider<VodRepository> vodRepositoryProvider) {
    return new GetVodGenreUseCase_Factory(vodRepositoryProvider);
  }

  /**
   * Creates the use case directly from a supplied repository, bypassing the Provider.
   */
  public static GetVodGenreUseCase newInstance(VodRepository vodRepository) {
    return new GetVodGenreUseCase(vodRepository);
  }
}
