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
public final class VodRatingUseCase_Factory implements h_2<VodRatingUseCase> {
  /**
   * Stored unresolved; the repository is looked up only inside get().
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

  public static VodRatingUseCase newInstance(VodRepository vodRepository) {
    return new VodRatingUseCase(vodRepository);
  }
}
