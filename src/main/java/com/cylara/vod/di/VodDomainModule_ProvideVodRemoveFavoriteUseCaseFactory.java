/*
 * Provides VodRemoveFavoriteUseCase for Dagger by passing a VodRepository to VodDomainModule.
 * create and the constructor only keep the module and the repository provider. get resolves the
 * repository at call time and routes it through the static provide method, which calls the module
 * and checks the result for null.
 */
package com.cylara.vod.di;

import com.cylara.vod.domain.VodRepository;
import com.cylara.vod.domain.useCase.VodRemoveFavoriteUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class VodDomainModule_ProvideVodRemoveFavoriteUseCaseFactory implements Factory<VodRemoveFavoriteUseCase> {
  private final VodDomainModule module;

  private final Provider<VodRepository> vodRepositoryProvider;

  public VodDomainModule_ProvideVodRemoveFavoriteUseCaseFactory(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    this.module = module;
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  /**
   * Nothing is cached, so each call yields whatever the module returns for a freshly resolved
   * repository.
   */
  @Override
  public VodRemoveFavoriteUseCase get() {
    return provideVodRemoveFavoriteUseCase(module, vodRepositoryProvider.get());
  }

  public static VodDomainModule_ProvideVodRemoveFavoriteUseCaseFactory create(
      VodDomainModule module, Provider<VodRepository> vodRepositoryProvider) {
    return new VodDomainModule_ProvideVodRemoveFavoriteUseCaseFactory(module, vodRepositoryProvider);
  }

  /**
   * Also usable directly with a resolved repository, and the null check still applies.
   */
  public static VodRemoveFavoriteUseCase provideVodRemoveFavoriteUseCase(VodDomainModule instance,
      VodRepository vodRepository) {
    VodRemoveFavoriteUseCase useCase = instance.provideVodRemoveFavoriteUseCase(vodRepository);
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
