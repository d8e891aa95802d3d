/*
 * Makes VodAddFavoriteUseCase available to Dagger by running VodDomainModule's provide method on a
 * VodRepository. The factory stores the module and a repository provider. get resolves the
 * provider lazily and forwards to the static provide method, which calls the module and rejects a
 * null result.
 */
package com.cylara.vod.di;

import com.cylara.vod.domain.VodRepository;
import com.cylara.vod.domain.useCase.VodAddFavoriteUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class VodDomainModule_ProvideVodAddFavoriteUseCaseFactory implements Factory<VodAddFavoriteUseCase> {
  private final VodDomainModule module;

  private final Provider<VodRepository> vodRepositoryProvider;

  public VodDomainModule_ProvideVodAddFavoriteUseCaseFactory(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    this.module = module;
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  /**
   * The repository is fetched on each call rather than captured once, and no use case is cached.
   */
  @Override
  public VodAddFavoriteUseCase get() {
    return provideVodAddFavoriteUseCase(module, vodRepositoryProvider.get());
  }

  public static VodDomainModule_ProvideVodAddFavoriteUseCaseFactory create(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    return new VodDomainModule_ProvideVodAddFavoriteUseCaseFactory(module, vodRepositoryProvider);
  }

  public static VodAddFavoriteUseCase provideVodAddFavoriteUseCase(VodDomainModule instance,
      VodRepository vodRepository) {
    VodAddFavoriteUseCase useCase = instance.provideVodAddFavoriteUseCase(vodRepository);
    // Throws NullPointerException instead of returning null to an injection site.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
