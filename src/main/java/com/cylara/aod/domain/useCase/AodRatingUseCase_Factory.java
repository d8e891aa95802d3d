/*
 * Builds AodRatingUseCase objects. The repository provider is stored at creation and queried once
 * per get, and each result goes into a new use case.
 */
package com.cylara.aod.domain.useCase;

import com.cylara.aod.domain.AodRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AodRatingUseCase_Factory implements Factory<AodRatingUseCase> {
  private final Provider<AodRepository> vodRepositoryProvider;

  public AodRatingUseCase_Factory(Provider<AodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  /**
   * Two get calls yield two distinct use case objects, because newInstance always runs the
   * constructor.
   */
  @Override
  public AodRatingUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  /**
   * Wraps the provider without calling it.
   */
  public static AodRatingUseCase_Factory create(Provider<AodRepository> vodRepositoryProvider) {
    return new AodRatingUseCase_Factory(vodRepositoryProvider);
  }

  public static AodRatingUseCase newInstance(AodRepository vodRepository) {
    return new AodRatingUseCase(vodRepository);
  }
}
