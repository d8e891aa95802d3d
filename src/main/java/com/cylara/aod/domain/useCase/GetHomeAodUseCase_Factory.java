package com.cylara.aod.domain.useCase;

import com.cylara.aod.domain.AodRepository;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.w_2;
import wa.x_2;

@e_2
@w_2
@x_2
public final class GetHomeAodUseCase_Factory implements h_2<GetHomeAodUseCase> {
  private final Provider<AodRepository> aodRepositoryProvider;

  public GetHomeAodUseCase_Factory(Provider<AodRepository> aodRepositoryProvider) {
    this.aodRepositoryProvider = aodRepositoryProvider;
  }

  /**
   * Each call asks the provider again and builds a fresh use case, so whether the repository is
   * shared depends on how the provider is bound.
   */
  @Override
  public GetHomeAodUseCase get() {
    return newInstance(aodRepositoryProvider.get());
  }

  public static GetHomeAodUseCase_Factory create(Provider<AodRepository> aodRepositoryProvider) {
    return new GetHomeAodUseCase_Factory(aodRepositoryProvider);
  }

  public static GetHomeAodUseCase newInstance(AodRepository aodRepository) {
    return new GetHomeAodUseCase(aodRepository);
  }
}
