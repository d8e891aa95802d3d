package app.vod.di;

import com.cylara.vod.domain.useCase.GetVodEpisodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import wa.e_2;
import wa.w_2;
import wa.x_2;

/**
 * Dagger factory for VodEpisodeListViewModel with its single use case.
 */
@e_2
@w_2
@x_2
public final class VodEpisodeFactory implements Factory<VodEpisodeListViewModel> {
  public final Provider<GetVodEpisodeUseCase> getVodEpisodeUseCaseProvider;

  public VodEpisodeFactory(Provider<GetVodEpisodeUseCase> getVodEpisodeUseCaseProvider) {
    this.getVodEpisodeUseCaseProvider = getVodEpisodeUseCaseProvider;
  }

  @Override
  public VodEpisodeListViewModel get() {
    // The provider is resolved again on every get().
    return newInstance(getVodEpisodeUseCaseProvider.get());
  }

  public static VodEpisodeFactory create(
      Provider<GetVodEpisodeUseCase> getVodEpisodeUseCaseProvider) {
    return new VodEpisodeFactory(getVodEpisodeUseCaseProvider);
  }

  /**
   * Builds directly from a ready use case, bypassing the provider.
   */
  public static VodEpisodeListViewModel newInstance(GetVodEpisodeUseCase getVodEpisodeUseCase) {
    return new VodEpisodeListViewModel(getVodEpisodeUseCase);
  }
}
