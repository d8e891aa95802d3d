/*
 * Supplies a GetVodCastCrewMoreListUseCase to a Dagger graph by handing a VodRepository to the
 * matching VodDomainModule method. create builds the factory from the module and a repository
 * provider. get resolves the repository only when it is called, then goes through the static
 * provide method, which rejects a null result.
 */
package com.cylara.vod.di;

import com.cylara.vod.domain.VodRepository;
import com.cylara.vod.domain.useCase.GetVodCastCrewMoreListUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class VodDomainModule_ProvideGetVodCastCrewMoreListUseCaseFactory implements Factory<GetVodCastCrewMoreListUseCase> {
  private final VodDomainModule module;

  private final Provider<VodRepository> vodRepositoryProvider;

  public VodDomainModule_ProvideGetVodCastCrewMoreListUseCaseFactory(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    this.module = module;
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  /**
   * Nothing is cached, so each call resolves the repository again and invokes the module method
   * again.
   */
  @Override
  public GetVodCastCrewMoreListUseCase get() {
    return provideGetVodCastCrewMoreListUseCase(module, vodRepositoryProvider.get());
  }

  public static VodDomainModule_ProvideGetVodCastCrewMoreListUseCaseFactory create(VodDomainModule module,
      Provider<VodRepository> vodRepositoryProvider) {
    return new VodDomainModule_ProvideGetVodCastCrewMoreListUseCaseFactory(module, vodRepositoryProvider);
  }

  public static GetVodCastCrewMoreListUseCase provideGetVodCastCrewMoreListUseCase(
      VodDomainModule instance, VodRepository vodRepository) {
    GetVodCastCrewMoreListUseCase useCase = instance.provideGetVodCastCrewMoreListUseCase(vodRepository);
    // Throws NullPointerException if the module method returned null, so callers never receive a
    // null use case.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
