package com.cylara.vod.di;

import com.cylara.vod.domain.VodRepository;
import com.cylara.vod.domain.useCase.VodRatingUseCase;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.s_2;
import wa.w_2;
import wa.x_2;

/**
 * Builds VodRatingUseCase from the module and a repository provider. Nothing is cached, so each
 * get() reaches the module method again.
 */
@e_2
@w_2
@x_2
public final class VodDomainModule_ProvideVodRatingUseCaseFactory implements h_2<VodRatingUseCase> {
  private final VodDomainModule module;

  private final Provider<VodRepository> vodRepositoryProvider;

  public VodDomainModule_ProvideVodRatingUseCaseFactory(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    this.module = module;
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public VodRatingUseCase get() {
    // The repository is resolved here, not at construction, so the provider is asked on every
    // get().
    return provideVodRatingUseCase(module, vodRepositoryProvider.get());
  }

  public static VodDomainModule_ProvideVodRatingUseCaseFactory create(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    return new VodDomainModule_ProvideVodRatingUseCaseFactory(module, vodRepositoryProvider);
  }

  public static VodRatingUseCase provideVodRatingUseCase(VodDomainModule instance,
      VodRepository vodRepository) {
    VodRatingUseCase useCase = instance.provideVodRatingUseCase(vodRepository);
    s_2.f(useCase);
    return useCase;
  }
}
