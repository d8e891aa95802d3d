/*
 * Dagger factory that builds a new VodEpisodeListViewModel on each get, fetching the episode use
 * case from the stored provider at that moment.
 */
package app.vod.di;

import com.cylara.vod.domain.useCase.GetVodEpisodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class VodEpisodeFactory implements Factory<VodEpisodeListViewModel> {
  public final Provider<GetVodEpisodeUseCase> getVodEpisodeUseCaseProvider;

  public VodEpisodeFactory(Provider<GetVodEpisodeUseCase> getVodEpisodeUseCaseProvider) {
    this.getVodEpisodeUseCaseProvider = getVodEpisodeUseCaseProvider;
  }

  @Override
  public VodEpisodeListViewModel get() {
    return newInstance(getVodEpisodeUseCaseProvider.get());
  }

  public static VodEpisodeFactory create(
      Provider<GetVodEpisodeUseCase> getVodEpisodeUseCaseProvider) {
    return new VodEpisodeFactory(getVodEpisodeUseCaseProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold the use case. get delegates
   * here, so construction lives in one place.
   */
  public static VodEpisodeListViewModel newInstance(GetVodEpisodeUseCase getVodEpisodeUseCase) {
    return new VodEpisodeListViewModel(getVodEpisodeUseCase);
  }
}
