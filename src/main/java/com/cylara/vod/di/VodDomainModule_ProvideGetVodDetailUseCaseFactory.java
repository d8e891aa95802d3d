package com.cylara.vod.di;

import com.cylara.vod.domain.VodRepository;
import com.cylara.vod.domain.useCase.GetVodDetailUseCase;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.s_2;
import wa.w_2;
import wa.x_2;

/**
 * Builds GetVodDetailUseCase from the module and a repository provider. Nothing is cached, so each
 * get() reaches the module method again.
 */
@e_2
@w_2
@x_2
public final class VodDomainModule_ProvideGetVodDetailUseCaseFactory implements h_2<GetVodDetailUseCase> {
  private final VodDomainModule module;

  private final Provider<VodRepository> vodRepositoryProvider;

  public VodDomainModule_ProvideGetVodDetailUseCaseFactory(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    this.module = module;
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetVodDetailUseCase get() {
    // The repository is resolved here, not at construction, so the provider is asked on every
    // get().
    return provideGetVodDetailUseCase(module, vodRepositoryProvider.get());
  }

  public static VodDomainModule_ProvideGetVodDetailUseCaseFactory create(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    return new VodDomainModule_ProvideGetVodDetailUseCaseFactory(module, vodRepositoryProvider);
  }

  public static GetVodDetailUseCase provideGetVodDetailUseCase(VodDomainModule instance,
      VodRepository vodRepository) {
    GetVodDetailUseCase useCase = instance.provideGetVodDetailUseCase(vodRepository);
    s_2.f(useCase);
    return useCase;
  }
}
