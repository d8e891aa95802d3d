package com.cylara.vod.di;

import com.cylara.vod.domain.VodRepository;
import com.cylara.vod.domain.useCase.GetVodListUseCase;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.s_2;
import wa.w_2;
import wa.x_2;

/**
 * Builds GetVodListUseCase from the module and a repository provider. Nothing is cached, so each
 * get() calls the module method again.
 */
@e_2
@w_2
@x_2
public final class VodDomainModule_ProvideGetVodListUseCaseFactory implements h_2<GetVodListUseCase> {
  private final VodDomainModule module;

  private final Provider<VodRepository> vodRepositoryProvider;

  public VodDomainModule_ProvideGetVodListUseCaseFactory(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    this.module = module;
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetVodListUseCase get() {
    // The repository is resolved here, not at construction, so the provider is asked on every
    // get().
    return provideGetVodListUseCase(module, vodRepositoryProvider.get());
  }

  public static VodDomainModule_ProvideGetVodListUseCaseFactory create(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    return new VodDomainModule_ProvideGetVodListUseCaseFactory(module, vodRepositoryProvider);
  }

  public static GetVodListUseCase provideGetVodListUseCase(VodDomainModule instance,
      VodRepository vodRepository) {
    GetVodListUseCase useCase = instance.provideGetVodListUseCase(vodRepository);
    s_2.f(useCase);
    return useCase;
  }
}
