package com.cylara.vod.domain.useCase;

import com.cylara.vod.domain.VodRepository;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.w_2;
import wa.x_2;

@e_2
@w_2
@x_2
public final class GetEpisodesUseCase_Factory implements h_2<GetEpisodesUseCase> {
  /**
   * Held unresolved until get() runs, so building the factory does not touch the repository.
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetEpisodesUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetEpisodesUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static GetEpisodesUseCase_Factory create(
      Provider<VodRepository> vodRepositoryProvider) {
    return new GetEpisodesUseCase_Factory(vodRepositoryProvider);
  }

  public static GetEpisodesUseCase newInstance(VodRepository vodRepository) {
    return new GetEpisodesUseCase(vodRepository);
  }
}
