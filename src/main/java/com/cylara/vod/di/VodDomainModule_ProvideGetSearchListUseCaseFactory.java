/*
 * Supplies GetSearchListUseCase by taking a VodRepository from its provider and handing it to
 * VodDomainModule.provideGetSearchListUseCase. Every get() repeats that lookup and keeps nothing.
 * DaggerVodComponent passes this factory as the eighth argument to VodUseCasesFactory, which
 * serves VodListViewModel.
 */
package com.cylara.vod.di;

import com.cylara.vod.domain.VodRepository;
import com.cylara.vod.domain.useCase.GetSearchListUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VodDomainModule_ProvideGetSearchListUseCaseFactory implements Factory<GetSearchListUseCase> {
  private final VodDomainModule module;

  private final Provider<VodRepository> vodRepositoryProvider;

  public VodDomainModule_ProvideGetSearchListUseCaseFactory(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    this.module = module;
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetSearchListUseCase get() {
    // The repository is fetched anew on each call, and a failure in its provider surfaces here
    // before the module method is reached.
    return provideGetSearchListUseCase(module, vodRepositoryProvider.get());
  }

  public static VodDomainModule_ProvideGetSearchListUseCaseFactory create(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    return new VodDomainModule_ProvideGetSearchListUseCaseFactory(module, vodRepositoryProvider);
  }

  public static GetSearchListUseCase provideGetSearchListUseCase(VodDomainModule instance,
      VodRepository vodRepository) {
    // A null from the module method is turned into a NullPointerException here, before the use
    // case reaches VodListViewModel.
    return Preconditions.checkNotNullFromProvides(instance.provideGetSearchListUseCase(vodRepository));
  }
}
