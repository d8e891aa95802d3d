/*
 * Supplies VodRatingUseCase to a Dagger graph, with VodDomainModule building it from a
 * VodRepository. The constructor records the module and the repository provider. get resolves the
 * repository and calls the static provide method, which asks the module for the use case and fails
 * on null.
 */
package com.cylara.vod.di;

import com.cylara.vod.domain.VodRepository;
import com.cylara.vod.domain.useCase.VodRatingUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class VodDomainModule_ProvideVodRatingUseCaseFactory implements Factory<VodRatingUseCase> {
  private final VodDomainModule module;

  private final Provider<VodRepository> vodRepositoryProvider;

  public VodDomainModule_ProvideVodRatingUseCaseFactory(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    this.module = module;
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  /**
   * Every call runs the full lookup and module call, and nothing is stored between calls.
   */
  @Override
  public VodRatingUseCase get() {
    return provideVodRatingUseCase(module, vodRepositoryProvider.get());
  }

  public static VodDomainModule_ProvideVodRatingUseCaseFactory create(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    return new VodDomainModule_ProvideVodRatingUseCaseFactory(module, vodRepositoryProvider);
  }

  public static VodRatingUseCase provideVodRatingUseCase(VodDomainModule instance,
      VodRepository vodRepository) {
    VodRatingUseCase useCase = instance.provideVodRatingUseCase(vodRepository);
    // Null from the module stops here with NullPointerException.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
