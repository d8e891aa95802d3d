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
public final class VodRemoveFavoriteUseCase_Factory implements h_2<VodRemoveFavoriteUseCase> {
  /**
   * Only the provider is retained, so repository resolution waits until get() is called.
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
