/*
 * Dagger factory for VodAddFavoriteUseCase. It holds a Provider of VodRepository; get() resolves
 * that Provider and hands the repository to newInstance, which calls the constructor.
 */
package com.cylara.vod.domain.useCase;

import com.cylara.vod.domain.VodRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class VodAddFavoriteUseCase_Factory implements Factory<VodAddFavoriteUseCase> {
  /**
   * Unresolved until get(), so no repository is created when this factory is built.
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public VodAddFavoriteUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public VodAddFavoriteUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static VodAddFavoriteUseCase_Factory create(
      Provider<VodRepository> vodRepositoryProvider) {
    return new VodAddFavoriteUseCase_Factory(vodRepositoryProvider);
  }

  public static VodAddFavoriteUseCase newInstance(VodRepository vodRepository) {
    return new VodAddFavoriteUseCase(vodRepository);
  }
}
