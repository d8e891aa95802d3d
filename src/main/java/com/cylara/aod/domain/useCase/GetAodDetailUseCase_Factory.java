package com.cylara.aod.domain.useCase;

import com.cylara.aod.domain.AodRepository;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.w_2;
import wa.x_2;

/**
 * Not cached: each get() constructs a new GetAodDetailUseCase around whatever repository the
 * provider returns at that moment.
 */
@x_2
@w_2
@e_2
public final class GetAodDetailUseCase_Factory implements h_2<GetAodDetailUseCase> {
  private final Provider<AodRepository> aodRepositoryProvider;

  public GetAodDetailUseCase_Factory(Provider<AodRepository> aodRepositoryProvider) {
    this.aodRepositoryProvider = aodRepositoryProvider;
  }

  @Override
  public GetAodDetailUseCase get() {
    return newInstance(aodRepositoryProvider.get());
  }

  public static GetAodDetailUseCase_Factory create(
      Provider<AodRepository> aodRepositoryProvider) {
    return new GetAodDetailUseCase_Factory(aodRepositoryProvider);
  }

  /**
   * Skips the provider when the repository is already at hand.
   */
  public static GetAodDetailUseCase newInstance(AodRepository aodRepository) {
    return new GetAodDetailUseCase(aodRepository);
  }
}
