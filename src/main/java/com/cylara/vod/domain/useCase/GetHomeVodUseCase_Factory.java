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
public final class GetHomeVodUseCase_Factory implements h_2<GetHomeVodUseCase> {
  /**
   * Only the provider is stored here; the repository itself is fetched later, inside get().
   */
  private final Provider<VodRepository> vodRepositoryProvider;

  public GetHomeVodUseCase_Factory(Provider<VodRepository> vodRepositoryProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
  }

  @Override
  public GetHomeVodUseCase get() {
    return newInstance(vodRepositoryProvider.get());
  }

  public static GetHomeVodUseCase_Factory create(
      Provider<VodRepository> vodRepositoryProvider) {
    return new GetHomeVodUseCase_Factory(vodRepositoryProvider);
  }

  public static GetHomeVodUseCase newInstance(VodRepository vodRepository) {
    return new GetHomeVodUseCase(vodRepository);
  }
}
