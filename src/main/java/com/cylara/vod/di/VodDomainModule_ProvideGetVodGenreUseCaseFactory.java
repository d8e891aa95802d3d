package com.cylara.vod.di;

import com.cylara.vod.domain.VodRepository;
import com.cylara.vod.domain.useCase.GetVodGenreUseCase;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.s_2;
import wa.w_2;
import wa.x_2;

/**
 * Builds GetVodGenreUseCase from the module and a repository provider. Nothing is cached, so each
 * get() reaches the module method again.
 */
@e_2
@w_2
@x_2
public final class VodDomainModule_ProvideGetVodGenreUseCaseFactory implements h_2<GetVodGenreUseCase> {
  private final VodDomainModule module;

  private final Provider<VodRepository> vodRepositoryProvider;

  public VodDomainModule_ProvideGetVodGenreUseCaseFactory(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    this.module = module;
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetVodGenreUseCase get() {
    // The repository is resolved here, not at construction, so the provider is asked on every
    // get().
    return provideGetVodGenreUseCase(module, vodRepositoryProvider.get());
  }

  public static VodDomainModule_ProvideGetVodGenreUseCaseFactory create(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    return new VodDomainModule_ProvideGetVodGenreUseCaseFactory(module, vodRepositoryProvider);
  }

  public static GetVodGenreUseCase provideGetVodGenreUseCase(VodDomainModule instance,
      VodRepository vodRepository) {
    GetVodGenreUseCase useCase = instance.provideGetVodGenreUseCase(vodRepository);
    s_2.f(useCase);
    return useCase;
  }
}
