/*
 * Provides GetVodGenreUseCase to Dagger by calling VodDomainModule with a VodRepository. A factory
 * made by create stores the module and the repository provider. Each get resolves the repository,
 * passes it to the static provide method, and returns whatever the module builds once it passes a
 * null check.
 */
package com.cylara.vod.di;

import com.cylara.vod.domain.VodRepository;
import com.cylara.vod.domain.useCase.GetVodGenreUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class VodDomainModule_ProvideGetVodGenreUseCaseFactory implements Factory<GetVodGenreUseCase> {
  private final VodDomainModule module;

  private final Provider<VodRepository> vodRepositoryProvider;

  public VodDomainModule_ProvideGetVodGenreUseCaseFactory(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    this.module = module;
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  /**
   * No caching: two calls mean two repository lookups and two module calls.
   */
  @Override
  public GetVodGenreUseCase get() {
    return provideGetVodGenreUseCase(module, vodRepositoryProvider.get());
  }

  public static VodDomainModule_ProvideGetVodGenreUseCaseFactory create(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    return new VodDomainModule_ProvideGetVodGenreUseCaseFactory(module, vodRepositoryProvider);
  }

  public static GetVodGenreUseCase provideGetVodGenreUseCase(VodDomainModule instance,
      VodRepository vodRepository) {
    GetVodGenreUseCase useCase = instance.provideGetVodGenreUseCase(vodRepository);
    // A null use case from the module raises NullPointerException here.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
