/*
 * Hands out GetVodGenreInnerUseCase instances to Dagger, built by VodDomainModule from a
 * VodRepository. The two stored references are fixed at creation. get resolves the repository on
 * demand, then the static provide method asks the module for the use case and stops with
 * NullPointerException if it receives null.
 */
package com.cylara.vod.di;

import com.cylara.vod.domain.VodRepository;
import com.cylara.vod.domain.useCase.GetVodGenreInnerUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class VodDomainModule_ProvideGetVodGenreInnerUseCaseFactory implements Factory<GetVodGenreInnerUseCase> {
  private final VodDomainModule module;

  private final Provider<VodRepository> vodRepositoryProvider;

  public VodDomainModule_ProvideGetVodGenreInnerUseCaseFactory(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    this.module = module;
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  /**
   * Because only the Provider is stored, the repository is looked up on every call and never
   * during construction.
   */
  @Override
  public GetVodGenreInnerUseCase get() {
    return provideGetVodGenreInnerUseCase(module, vodRepositoryProvider.get());
  }

  public static VodDomainModule_ProvideGetVodGenreInnerUseCaseFactory create(
      VodDomainModule module, Provider<VodRepository> vodRepositoryProvider) {
    return new VodDomainModule_ProvideGetVodGenreInnerUseCaseFactory(module, vodRepositoryProvider);
  }

  /**
   * The static form lets a caller that already holds a repository reuse the same null-checked
   * path.
   */
  public static GetVodGenreInnerUseCase provideGetVodGenreInnerUseCase(VodDomainModule instance,
      VodRepository vodRepository) {
    GetVodGenreInnerUseCase useCase = instance.provideGetVodGenreInnerUseCase(vodRepository);
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
