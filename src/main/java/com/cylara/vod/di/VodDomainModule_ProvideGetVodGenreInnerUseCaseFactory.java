package com.cylara.vod.di;

import com.cylara.vod.domain.VodRepository;
import com.cylara.vod.domain.useCase.GetVodGenreInnerUseCase;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.s_2;
import wa.w_2;
import wa.x_2;

/**
 * Builds GetVodGenreInnerUseCase from the module and a repository provider. It keeps no instance,
 * so every get() calls the module method anew.
 */
@e_2
@w_2
@x_2
public final class VodDomainModule_ProvideGetVodGenreInnerUseCaseFactory implements h_2<GetVodGenreInnerUseCase> {
  private final VodDomainModule module;

  private final Provider<VodRepository> vodRepositoryProvider;

  public VodDomainModule_ProvideGetVodGenreInnerUseCaseFactory(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    this.module = module;
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetVodGenreInnerUseCase get() {
    // The repository is resolved here rather than in the constructor, so the provider is asked
    // once per get().
    return provideGetVodGenreInnerUseCase(module, vodRepositoryProvider.get());
  }

  public static VodDomainModule_ProvideGetVodGenreInnerUseCaseFactory create(
      VodDomainModule module, Provider<VodRepository> vodRepositoryProvider) {
    return new VodDomainModule_ProvideGetVodGenreInnerUseCaseFactory(module, vodRepositoryProvider);
  }

  public static GetVodGenreInnerUseCase provideGetVodGenreInnerUseCase(VodDomainModule instance,
      VodRepository vodRepository) {
    GetVodGenreInnerUseCase useCase = instance.provideGetVodGenreInnerUseCase(vodRepository);
    s_2.f(useCase);
    return useCase;
  }
}
