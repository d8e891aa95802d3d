package com.cylara.vod.di;

import com.cylara.vod.domain.VodRepository;
import com.cylara.vod.domain.useCase.GetVodCastCrewMoreListUseCase;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.s_2;
import wa.w_2;
import wa.x_2;

/**
 * Builds GetVodCastCrewMoreListUseCase from the module and a repository provider. Nothing is
 * cached here, so every get() reaches the module method again.
 */
@e_2
@w_2
@x_2
public final class VodDomainModule_ProvideGetVodCastCrewMoreListUseCaseFactory implements h_2<GetVodCastCrewMoreListUseCase> {
  private final VodDomainModule module;

  private final Provider<VodRepository> vodRepositoryProvider;

  public VodDomainModule_ProvideGetVodCastCrewMoreListUseCaseFactory(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    this.module = module;
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetVodCastCrewMoreListUseCase get() {
    // The repository is taken from its provider here, not at construction, so the provider is
    // asked once per get().
    return provideGetVodCastCrewMoreListUseCase(module, vodRepositoryProvider.get());
  }

  public static VodDomainModule_ProvideGetVodCastCrewMoreListUseCaseFactory create(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    return new VodDomainModule_ProvideGetVodCastCrewMoreListUseCaseFactory(module, vodRepositoryProvider);
  }

  public static GetVodCastCrewMoreListUseCase provideGetVodCastCrewMoreListUseCase(
      VodDomainModule instance, VodRepository vodRepository) {
    GetVodCastCrewMoreListUseCase useCase = instance.provideGetVodCastCrewMoreListUseCase(vodRepository);
    s_2.f(useCase);
    return useCase;
  }
}
