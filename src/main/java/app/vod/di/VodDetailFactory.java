/*
 * Dagger factory that produces VodDetailViewModel instances from six use-case providers. The
 * constructor and create only store the providers, and nothing is fetched until get. get pulls one
 * value from each provider and hands them to newInstance, the single place that calls the view
 * model constructor. newInstance is static, so callers that already hold the use cases can build
 * the view model without providers.
 */
package app.vod.di;

import com.cylara.vod.domain.useCase.GetVodCastCrewListUseCase;
import com.cylara.vod.domain.useCase.GetVodCrewDetailUseCase;
import com.cylara.vod.domain.useCase.GetVodDetailUseCase;
import com.cylara.vod.domain.useCase.VodAddFavoriteUseCase;
import com.cylara.vod.domain.useCase.VodRatingUseCase;
import com.cylara.vod.domain.useCase.VodRemoveFavoriteUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class VodDetailFactory implements Factory<VodDetailViewModel> {
  /**
   * The six provider fields mirror the order of the view model's constructor parameters, which get
   * follows when it passes values by position.
   */
  public final Provider<GetVodDetailUseCase> vodDetailUseCaseProvider;

  public final Provider<GetVodCrewDetailUseCase> vodCrewDetailUseCaseProvider;

  public final Provider<VodAddFavoriteUseCase> addFavoriteUseCaseProvider;

  public final Provider<VodRemoveFavoriteUseCase> removeFavoriteUseCaseProvider;

  public final Provider<GetVodCastCrewListUseCase> castCrewListUseCaseProvider;

  public final Provider<VodRatingUseCase> ratingUseCaseProvider;

  public VodDetailFactory(Provider<GetVodDetailUseCase> vodDetailUseCaseProvider,
      Provider<GetVodCrewDetailUseCase> vodCrewDetailUseCaseProvider,
      Provider<VodAddFavoriteUseCase> addFavoriteUseCaseProvider,
      Provider<VodRemoveFavoriteUseCase> removeFavoriteUseCaseProvider,
      Provider<GetVodCastCrewListUseCase> castCrewListUseCaseProvider,
      Provider<VodRatingUseCase> ratingUseCaseProvider) {
    this.vodDetailUseCaseProvider = vodDetailUseCaseProvider;
    this.vodCrewDetailUseCaseProvider = vodCrewDetailUseCaseProvider;
    this.addFavoriteUseCaseProvider = addFavoriteUseCaseProvider;
    this.removeFavoriteUseCaseProvider = removeFavoriteUseCaseProvider;
    this.castCrewListUseCaseProvider = castCrewListUseCaseProvider;
    this.ratingUseCaseProvider = ratingUseCaseProvider;
  }

  @Override
  public VodDetailViewModel get() {
    // Each call creates a new view model and asks every provider again, in parameter order:
    // detail, crew detail, add favorite, remove favorite, cast and crew list, rating.
    return newInstance(vodDetailUseCaseProvider.get(), vodCrewDetailUseCaseProvider.get(), addFavoriteUseCaseProvider.get(), removeFavoriteUseCaseProvider.get(), castCrewListUseCaseProvider.get(), ratingUseCaseProvider.get());
  }

  public static VodDetailFactory create(Provider<GetVodDetailUseCase> vodDetailUseCaseProvider,
      Provider<GetVodCrewDetailUseCase> vodCrewDetailUseCaseProvider,
      Provider<VodAddFavoriteUseCase> addFavoriteUseCaseProvider,
      Provider<VodRemoveFavoriteUseCase> removeFavoriteUseCaseProvider,
      Provider<GetVodCastCrewListUseCase> castCrewListUseCaseProvider,
      Provider<VodRatingUseCase> ratingUseCaseProvider) {
    // Equivalent to calling the constructor with the same six providers in the same order.
    return new VodDetailFactory(vodDetailUseCaseProvider, vodCrewDetailUseCaseProvider, addFavoriteUseCaseProvider, removeFavoriteUseCaseProvider, castCrewListUseCaseProvider, ratingUseCaseProvider);
  }

  public static VodDetailViewModel newInstance(GetVodDetailUseCase vodDetailUseCase,
      GetVodCrewDetailUseCase vodCrewDetailUseCase, VodAddFavoriteUseCase addFavoriteUseCase,
      VodRemoveFavoriteUseCase removeFavoriteUseCase, GetVodCastCrewListUseCase castCrewListUseCase,
      VodRatingUseCase ratingUseCase) {
    // Arguments pass straight through without checks, so a null from a provider reaches the view
    // model unchanged.
    return new VodDetailViewModel(vodDetailUseCase, vodCrewDetailUseCase, addFavoriteUseCase, removeFavoriteUseCase, castCrewListUseCase, ratingUseCase);
  }
}
