/*
 * Turns a VodDomainModule and a VodRepository provider into a Dagger factory for
 * GetVodListUseCase. get is the only place the repository is resolved. It then calls the static
 * provide method, which delegates to the module and rejects a null return before handing the use
 * case back.
 */
package com.cylara.vod.di;

import com.cylara.vod.domain.VodRepository;
import com.cylara.vod.domain.useCase.GetVodListUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class VodDomainModule_ProvideGetVodListUseCaseFactory implements Factory<GetVodListUseCase> {
  private final VodDomainModule module;

  private final Provider<VodRepository> vodRepositoryProvider;

  public VodDomainModule_ProvideGetVodListUseCaseFactory(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    this.module = module;
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  /**
   * Each call goes back to the provider and the module, as this class keeps no instance.
   */
  @Override
  public GetVodListUseCase get() {
    return provideGetVodListUseCase(module, vodRepositoryProvider.get());
  }

  public static VodDomainModule_ProvideGetVodListUseCaseFactory create(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    return new VodDomainModule_ProvideGetVodListUseCaseFactory(module, vodRepositoryProvider);
  }

  public static GetVodListUseCase provideGetVodListUseCase(VodDomainModule instance,
      VodRepository vodRepository) {
    GetVodListUseCase useCase = instance.provideGetVodListUseCase(vodRepository);
    // Null from the module is turned into NullPointerException.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
