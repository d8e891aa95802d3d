package com.cylara.vod.di;

import com.cylara.vod.domain.VodRepository;
import com.cylara.vod.domain.useCase.GetVodCrewDetailUseCase;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.s_2;
import wa.w_2;
import wa.x_2;

/**
 * Builds GetVodCrewDetailUseCase from the module and a repository provider. Nothing is cached, so
 * every get() calls the module method again.
 */
@e_2
@w_2
@x_2
public final class VodDomainModule_ProvideGetVodCrewDetailUseCaseFactory implements h_2<GetVodCrewDetailUseCase> {
  private final VodDomainModule module;

  private final Provider<VodRepository> vodRepositoryProvider;

  public VodDomainModule_ProvideGetVodCrewDetailUseCaseFactory(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    this.module = module;
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetVodCrewDetailUseCase get() {
    // The repository is resolved here rather than in the constructor, so the provider is asked
    // once per get().
    return provideGetVodCrewDetailUseCase(module, vodRepositoryProvider.get());
  }

  public static VodDomainModule_ProvideGetVodCrewDetailUseCaseFactory create(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    return new VodDomainModule_ProvideGetVodCrewDetailUseCaseFactory(module, vodRepositoryProvider);
  }

  public static GetVodCrewDetailUseCase provideGetVodCrewDetailUseCase(VodDomainModule instance,
      VodRepository vodRepository) {
    GetVodCrewDetailUseCase useCase = instance.provideGetVodCrewDetailUseCase(vodRepository);
    s_2.f(useCase);
    return useCase;
  }
}
