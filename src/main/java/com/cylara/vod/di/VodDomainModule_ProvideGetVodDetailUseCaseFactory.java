/*
 * Produces GetVodDetailUseCase for a Dagger graph using VodDomainModule and a VodRepository
 * supplied through a Provider. get obtains the repository and passes it, with the module, to the
 * static provide method. That method calls the module method and fails fast on a null result.
 */
package com.cylara.vod.di;

import com.cylara.vod.domain.VodRepository;
import com.cylara.vod.domain.useCase.GetVodDetailUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class VodDomainModule_ProvideGetVodDetailUseCaseFactory implements Factory<GetVodDetailUseCase> {
  private final VodDomainModule module;

  private final Provider<VodRepository> vodRepositoryProvider;

  public VodDomainModule_ProvideGetVodDetailUseCaseFactory(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    this.module = module;
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  /**
   * Each call asks the provider for a repository and the module for a use case again, and nothing
   * is reused here.
   */
  @Override
  public GetVodDetailUseCase get() {
    return provideGetVodDetailUseCase(module, vodRepositoryProvider.get());
  }

  public static VodDomainModule_ProvideGetVodDetailUseCaseFactory create(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    return new VodDomainModule_ProvideGetVodDetailUseCaseFactory(module, vodRepositoryProvider);
  }

  public static GetVodDetailUseCase provideGetVodDetailUseCase(VodDomainModule instance,
      VodRepository vodRepository) {
    GetVodDetailUseCase useCase = instance.provideGetVodDetailUseCase(vodRepository);
    // Null is rejected with NullPointerException.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
