/*
 * Dagger factory that creates VodRatingUseCase instances. get() pulls a VodRepository from the
 * stored Provider and passes it to newInstance to construct the use case.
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
public final class VodRatingUseCase_Factory implements Factory<VodRatingUseCase> {
  /**
   * Stored as a Provider so the repository lookup waits for get().
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public VodRatingUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public VodRatingUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static VodRatingUseCase_Factory create(Provider<VodRepository> vodRepositoryProvider) {
    return new VodRatingUseCase_Factory(vodRepositoryProvider);
  }

  /**
   * Builds the use case from an existing repository with no Provider; get() delegates here.
   */
  public static VodRatingUseCase newInstance(VodRepository vodRepository) {
    return new VodRatingUseCase(vodRepository);
  }
}
