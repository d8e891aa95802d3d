/*
 * Dagger factory that builds a VodListViewModel from eight use cases. These cover the list,
 * category, genre, inner-genre, inner-category, cast-and-crew, live-list and search queries. Each
 * use case comes from its own provider, held from construction or create(). get() asks every
 * provider for one value and passes all eight values, in a fixed order, to newInstance, which
 * calls the view-model constructor. Nothing is cached, so every get() builds a new view model and
 * requests a fresh value from each provider.
 */
package app.vod.inject;

import com.cylara.vod.domain.useCase.GetLiveListUseCase;
import com.cylara.vod.domain.useCase.GetSearchListUseCase;
import com.cylara.vod.domain.useCase.GetVodCastCrewMoreListUseCase;
import com.cylara.vod.domain.useCase.GetVodCategoryInnerUseCase;
import com.cylara.vod.domain.useCase.GetVodCategoryUseCase;
import com.cylara.vod.domain.useCase.GetVodGenreInnerUseCase;
import com.cylara.vod.domain.useCase.GetVodGenreUseCase;
import com.cylara.vod.domain.useCase.GetVodListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VodUseCasesFactory implements Factory<VodListViewModel> {
  /**
   * Each of the eight providers is final and set only by the constructor, so the instance's
   * dependencies never change after it is built.
   */
  public final Provider<GetVodListUseCase> vodListUseCaseProvider;

  public final Provider<GetVodCategoryUseCase> vodCategoryUseCaseProvider;

  public final Provider<GetVodGenreUseCase> vodGenreUseCaseProvider;

  public final Provider<GetVodGenreInnerUseCase> vodGenreInnerUseCaseProvider;

  public final Provider<GetVodCategoryInnerUseCase> vodCategoryInnerUseCaseProvider;

  public final Provider<GetVodCastCrewMoreListUseCase> vodCastCrewMoreListUseCaseProvider;

  public final Provider<GetLiveListUseCase> liveListUseCaseProvider;

  public final Provider<GetSearchListUseCase> searchListUseCaseProvider;

  /**
   * The parameter order matches the field order and the order that get() passes values on. Adding
   * a use case means changing the constructor, create(), get() and newInstance together.
   */
  public VodUseCasesFactory(Provider<GetVodListUseCase> vodListUseCaseProvider,
      Provider<GetVodCategoryUseCase> vodCategoryUseCaseProvider,
      Provider<GetVodGenreUseCase> vodGenreUseCaseProvider,
      Provider<GetVodGenreInnerUseCase> vodGenreInnerUseCaseProvider,
      Provider<GetVodCategoryInnerUseCase> vodCategoryInnerUseCaseProvider,
      Provider<GetVodCastCrewMoreListUseCase> vodCastCrewMoreListUseCaseProvider,
      Provider<GetLiveListUseCase> liveListUseCaseProvider,
      Provider<GetSearchListUseCase> searchListUseCaseProvider) {
    this.vodListUseCaseProvider = vodListUseCaseProvider;
    this.vodCategoryUseCaseProvider = vodCategoryUseCaseProvider;
    this.vodGenreUseCaseProvider = vodGenreUseCaseProvider;
    this.vodGenreInnerUseCaseProvider = vodGenreInnerUseCaseProvider;
    this.vodCategoryInnerUseCaseProvider = vodCategoryInnerUseCaseProvider;
    this.vodCastCrewMoreListUseCaseProvider = vodCastCrewMoreListUseCaseProvider;
    this.liveListUseCaseProvider = liveListUseCaseProvider;
    this.searchListUseCaseProvider = searchListUseCaseProvider;
  }

  @Override
  public VodListViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order:
    // list first, search last. If one get() throws, the providers after it are not asked and no
    // view model is built.
    return newInstance(vodListUseCaseProvider.get(), vodCategoryUseCaseProvider.get(), vodGenreUseCaseProvider.get(), vodGenreInnerUseCaseProvider.get(), vodCategoryInnerUseCaseProvider.get(), vodCastCrewMoreListUseCaseProvider.get(), liveListUseCaseProvider.get(), searchListUseCaseProvider.get());
  }

  /**
   * Static creation point for generated components. It only forwards the eight providers to the
   * constructor.
   */
  public static VodUseCasesFactory create(Provider<GetVodListUseCase> vodListUseCaseProvider,
      Provider<GetVodCategoryUseCase> vodCategoryUseCaseProvider,
      Provider<GetVodGenreUseCase> vodGenreUseCaseProvider,
      Provider<GetVodGenreInnerUseCase> vodGenreInnerUseCaseProvider,
      Provider<GetVodCategoryInnerUseCase> vodCategoryInnerUseCaseProvider,
      Provider<GetVodCastCrewMoreListUseCase> vodCastCrewMoreListUseCaseProvider,
      Provider<GetLiveListUseCase> liveListUseCaseProvider,
      Provider<GetSearchListUseCase> searchListUseCaseProvider) {
    return new VodUseCasesFactory(vodListUseCaseProvider, vodCategoryUseCaseProvider, vodGenreUseCaseProvider, vodGenreInnerUseCaseProvider, vodCategoryInnerUseCaseProvider, vodCastCrewMoreListUseCaseProvider, liveListUseCaseProvider, searchListUseCaseProvider);
  }

  /**
   * Every parameter has a distinct type, so a mismatch with the VodListViewModel constructor's
   * positions fails to compile rather than wiring the wrong use case. Callers that already hold
   * the use cases can build the view model here without providers.
   */
  public static VodListViewModel newInstance(GetVodListUseCase vodListUseCase,
      GetVodCategoryUseCase vodCategoryUseCase, GetVodGenreUseCase vodGenreUseCase,
      GetVodGenreInnerUseCase vodGenreInnerUseCase,
      GetVodCategoryInnerUseCase vodCategoryInnerUseCase,
      GetVodCastCrewMoreListUseCase vodCastCrewMoreListUseCase, GetLiveListUseCase liveListUseCase,
      GetSearchListUseCase searchListUseCase) {
    return new VodListViewModel(vodListUseCase, vodCategoryUseCase, vodGenreUseCase, vodGenreInnerUseCase, vodCategoryInnerUseCase, vodCastCrewMoreListUseCase, liveListUseCase, searchListUseCase);
  }
}
