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
public final class GetGenreResultListUseCase_Factory implements h_2<GetGenreResultListUseCase> {
  /**
   * Kept as a provider rather than a repository, so resolution is deferred to each get() call.
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetGenreResultListUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetGenreResultListUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static GetGenreResultListUseCase_Factory create(
      Provider<VodRepository> vodRepositoryProvider) {
    return new GetGenreResultListUseCase_Factory(vodRepositoryProvider);
  }

  public static GetGenreResultListUseCase newInstance(VodRepository vodRepository) {
    return new GetGenreResultListUseCase(vodRepository);
  }
}
