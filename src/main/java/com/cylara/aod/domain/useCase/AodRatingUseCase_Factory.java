package com.cylara.aod.domain.useCase;

import com.cylara.aod.domain.AodRepository;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.w_2;
import wa.x_2;

/**
 * The field holds the AodRepository provider. Each get() makes a fresh AodRatingUseCase from a new
 * provider call.
 */
@x_2
@w_2
@e_2
public final class AodRatingUseCase_Factory implements h_2<AodRatingUseCase> {
  private final Provider<AodRepository> vodRepositoryProvider;

  public AodRatingUseCase_Factory(Provider<AodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public AodRatingUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static AodRatingUseCase_Factory create(Provider<AodRepository> vodRepositoryProvider) {
    return new AodRatingUseCase_Factory(vodRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository, with no provider involved.
   */
  public static AodRatingUseCase newInstance(AodRepository vodRepository) {
    return new AodRatingUseCase(vodRepository);
  }
}
