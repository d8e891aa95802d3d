/*
 * Creates EpisodesViewModel for Dagger. get() takes a GetEpisodesUseCase from its provider and
 * hands it to newInstance, which only calls the constructor. The static newInstance can also be
 * called directly with a use case already in hand, and create wraps a provider in a new factory.
 */
package episodes;

import com.cylara.vod.domain.useCase.GetEpisodesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;



@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EpisodesViewModel_Factory implements Factory<EpisodesViewModel> {
  private final Provider<GetEpisodesUseCase> getEpisodesUseCaseProvider;

  public EpisodesViewModel_Factory(Provider<GetEpisodesUseCase> getEpisodesUseCaseProvider) {
    this.getEpisodesUseCaseProvider = getEpisodesUseCaseProvider;
  }

  @Override
  public EpisodesViewModel get() {
    return newInstance(getEpisodesUseCaseProvider.get());
  }

  public static EpisodesViewModel_Factory create(Provider<GetEpisodesUseCase> getEpisodesUseCaseProvider) {
    return new EpisodesViewModel_Factory(getEpisodesUseCaseProvider);
  }

  public static EpisodesViewModel newInstance(GetEpisodesUseCase getEpisodesUseCase) {
    return new EpisodesViewModel(getEpisodesUseCase);
  }
}
