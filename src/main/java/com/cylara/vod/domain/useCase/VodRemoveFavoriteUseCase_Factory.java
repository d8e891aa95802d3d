/*
 * Dagger factory for VodRemoveFavoriteUseCase, whose only dependency is a VodRepository. Each
 * get() resolves the Provider and forwards the repository to newInstance, which calls the
 * constructor.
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
public final class VodRemoveFavoriteUseCase_Factory implements Factory<VodRemoveFavoriteUseCase> {
  /**
   * Holding the Provider defers repository creation until a use case is needed.
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public VodRemoveFavoriteUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public VodRemoveFavoriteUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static VodRemoveFavoriteUseCase_Factory create(
      Provider<VodRepository> vodRepositoryProvider) {
    return new VodRemoveFavoriteUseCase_Factory(vodRepositoryProvider);
  }

  public static VodRemoveFavoriteUseCase newInstance(VodRepository vodRepository) {
    return new VodRemoveFavoriteUseCase(vodRepository);
  }
}
