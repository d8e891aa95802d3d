/*
 * Creates GetVodCrewDetailUseCase objects for Dagger by feeding a VodRepository into
 * VodDomainModule. The constructor just records the module and the repository provider. get
 * fetches the repository at call time and routes it through the static provide method, which calls
 * the module and refuses a null use case.
 */
package com.cylara.vod.di;

import com.cylara.vod.domain.VodRepository;
import com.cylara.vod.domain.useCase.GetVodCrewDetailUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class VodDomainModule_ProvideGetVodCrewDetailUseCaseFactory implements Factory<GetVodCrewDetailUseCase> {
  private final VodDomainModule module;

  private final Provider<VodRepository> vodRepositoryProvider;

  public VodDomainModule_ProvideGetVodCrewDetailUseCaseFactory(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    this.module = module;
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  /**
   * The repository is resolved here, not at construction, so building the factory never requests a
   * repository.
   */
  @Override
  public GetVodCrewDetailUseCase get() {
    return provideGetVodCrewDetailUseCase(module, vodRepositoryProvider.get());
  }

  public static VodDomainModule_ProvideGetVodCrewDetailUseCaseFactory create(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    return new VodDomainModule_ProvideGetVodCrewDetailUseCaseFactory(module, vodRepositoryProvider);
  }

  public static GetVodCrewDetailUseCase provideGetVodCrewDetailUseCase(VodDomainModule instance,
      VodRepository vodRepository) {
    GetVodCrewDetailUseCase useCase = instance.provideGetVodCrewDetailUseCase(vodRepository);
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
