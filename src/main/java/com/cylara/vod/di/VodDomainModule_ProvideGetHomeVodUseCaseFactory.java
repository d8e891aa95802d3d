/*
 * Supplies GetHomeVodUseCase by taking a VodRepository from its provider and handing it to
 * VodDomainModule.provideGetHomeVodUseCase. Nothing is kept between calls, so each get() asks the
 * repository provider again. DaggerVodComponent passes this factory to VodHomeViewModel_Factory.
 */
package com.cylara.vod.di;

import com.cylara.vod.domain.VodRepository;
import com.cylara.vod.domain.useCase.GetHomeVodUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VodDomainModule_ProvideGetHomeVodUseCaseFactory implements Factory<GetHomeVodUseCase> {
  private final VodDomainModule module;

  private final Provider<VodRepository> vodRepositoryProvider;

  public VodDomainModule_ProvideGetHomeVodUseCaseFactory(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    this.module = module;
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetHomeVodUseCase get() {
    // The repository is resolved on each call before the module method runs, which means a failure
    // anywhere below the repository provider surfaces here.
    return provideGetHomeVodUseCase(module, vodRepositoryProvider.get());
  }

  public static VodDomainModule_ProvideGetHomeVodUseCaseFactory create(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    return new VodDomainModule_ProvideGetHomeVodUseCaseFactory(module, vodRepositoryProvider);
  }

  public static GetHomeVodUseCase provideGetHomeVodUseCase(VodDomainModule instance,
      VodRepository vodRepository) {
    // A null use case from the module method becomes a NullPointerException here instead of
    // reaching the home ViewModel.
    return Preconditions.checkNotNullFromProvides(instance.provideGetHomeVodUseCase(vodRepository));
  }
}
