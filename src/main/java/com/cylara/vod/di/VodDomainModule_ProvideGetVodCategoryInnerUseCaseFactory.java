/*
 * Supplies a GetVodCategoryInnerUseCase for Dagger by passing a VodRepository to the matching
 * VodDomainModule method. The repository is held as a Provider and resolved only inside get. The
 * static provide method then builds the use case and checks it for null.
 */
package com.cylara.vod.di;

import com.cylara.vod.domain.VodRepository;
import com.cylara.vod.domain.useCase.GetVodCategoryInnerUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class VodDomainModule_ProvideGetVodCategoryInnerUseCaseFactory implements Factory<GetVodCategoryInnerUseCase> {
  private final VodDomainModule module;

  private final Provider<VodRepository> vodRepositoryProvider;

  public VodDomainModule_ProvideGetVodCategoryInnerUseCaseFactory(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    this.module = module;
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  /**
   * No instance is kept between calls: every get resolves the repository again and asks the module
   * for a use case.
   */
  @Override
  public GetVodCategoryInnerUseCase get() {
    return provideGetVodCategoryInnerUseCase(module, vodRepositoryProvider.get());
  }

  public static VodDomainModule_ProvideGetVodCategoryInnerUseCaseFactory create(
      VodDomainModule module, Provider<VodRepository> vodRepositoryProvider) {
    return new VodDomainModule_ProvideGetVodCategoryInnerUseCaseFactory(module, vodRepositoryProvider);
  }

  public static GetVodCategoryInnerUseCase provideGetVodCategoryInnerUseCase(VodDomainModule instance,
      VodRepository vodRepository) {
    GetVodCategoryInnerUseCase useCase = instance.provideGetVodCategoryInnerUseCase(vodRepository);
    // A null from the module method ends in NullPointerException rather than being injected.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
