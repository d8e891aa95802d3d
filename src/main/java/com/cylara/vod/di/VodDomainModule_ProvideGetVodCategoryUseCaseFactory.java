/*
 * Builds GetVodCategoryUseCase instances for Dagger from a VodDomainModule and a VodRepository
 * provider. create and the constructor only store both references, and the work happens in get.
 * get resolves the repository, then calls the static provide method, which delegates to the module
 * and rejects null.
 */
package com.cylara.vod.di;

import com.cylara.vod.domain.VodRepository;
import com.cylara.vod.domain.useCase.GetVodCategoryUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class VodDomainModule_ProvideGetVodCategoryUseCaseFactory implements Factory<GetVodCategoryUseCase> {
  private final VodDomainModule module;

  private final Provider<VodRepository> vodRepositoryProvider;

  public VodDomainModule_ProvideGetVodCategoryUseCaseFactory(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    this.module = module;
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  /**
   * Each call reaches the module method again, since this factory stores no result.
   */
  @Override
  public GetVodCategoryUseCase get() {
    return provideGetVodCategoryUseCase(module, vodRepositoryProvider.get());
  }

  public static VodDomainModule_ProvideGetVodCategoryUseCaseFactory create(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    return new VodDomainModule_ProvideGetVodCategoryUseCaseFactory(module, vodRepositoryProvider);
  }

  /**
   * Usable without a factory instance when a repository is already at hand, and the same null
   * check applies.
   */
  public static GetVodCategoryUseCase provideGetVodCategoryUseCase(VodDomainModule instance,
      VodRepository vodRepository) {
    GetVodCategoryUseCase useCase = instance.provideGetVodCategoryUseCase(vodRepository);
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
