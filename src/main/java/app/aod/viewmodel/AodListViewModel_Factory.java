/*
 * Builds AodListViewModel from six use cases: list, category, genre, genre-inner, category-inner
 * and search. DaggerAodComponent.initialize() creates one instance of this factory over its six
 * providers and stores it under AodListViewModel.class in the view-model map. Every
 * ViewModelFactory the component hands out therefore reaches this same factory. Each get() then
 * builds a new view model from fresh provider values.
 */
package app.aod.viewmodel;

import com.cylara.aod.domain.useCase.GetAodCategoryInnerUseCase;
import com.cylara.aod.domain.useCase.GetAodCategoryUseCase;
import com.cylara.aod.domain.useCase.GetAodGenreInnerUseCase;
import com.cylara.aod.domain.useCase.GetAodGenreUseCase;
import com.cylara.aod.domain.useCase.GetAodListUseCase;
import com.cylara.aod.domain.useCase.GetSearchListUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AodListViewModel_Factory implements Factory<AodListViewModel> {
  private final Provider<GetAodListUseCase> listUseCaseProvider;

  private final Provider<GetAodCategoryUseCase> categoryUseCaseProvider;

  private final Provider<GetAodGenreUseCase> genreUseCaseProvider;

  private final Provider<GetAodGenreInnerUseCase> genreInnerUseCaseProvider;

  private final Provider<GetAodCategoryInnerUseCase> categoryInnerUseCaseProvider;

  private final Provider<GetSearchListUseCase> searchUseCaseProvider;

  /**
   * The six providers are stored without checks. A null provider only shows up when get() calls
   * it, as a NullPointerException.
   */
  public AodListViewModel_Factory(Provider<GetAodListUseCase> listUseCaseProvider,
      Provider<GetAodCategoryUseCase> categoryUseCaseProvider,
      Provider<GetAodGenreUseCase> genreUseCaseProvider,
      Provider<GetAodGenreInnerUseCase> genreInnerUseCaseProvider,
      Provider<GetAodCategoryInnerUseCase> categoryInnerUseCaseProvider,
      Provider<GetSearchListUseCase> searchUseCaseProvider) {
    this.listUseCaseProvider = listUseCaseProvider;
    this.categoryUseCaseProvider = categoryUseCaseProvider;
    this.genreUseCaseProvider = genreUseCaseProvider;
    this.genreInnerUseCaseProvider = genreInnerUseCaseProvider;
    this.categoryInnerUseCaseProvider = categoryInnerUseCaseProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
  }

  @Override
  public AodListViewModel get() {
    // The providers are called left to right in constructor order, and each is called once per
    // view model.
    return newInstance(listUseCaseProvider.get(), categoryUseCaseProvider.get(), genreUseCaseProvider.get(),
        genreInnerUseCaseProvider.get(), categoryInnerUseCaseProvider.get(), searchUseCaseProvider.get());
  }

  /**
   * create() is a static route to the same constructor. The AOD component calls the constructor
   * directly instead.
   */
  public static AodListViewModel_Factory create(Provider<GetAodListUseCase> listUseCaseProvider,
      Provider<GetAodCategoryUseCase> categoryUseCaseProvider,
      Provider<GetAodGenreUseCase> genreUseCaseProvider,
      Provider<GetAodGenreInnerUseCase> genreInnerUseCaseProvider,
      Provider<GetAodCategoryInnerUseCase> categoryInnerUseCaseProvider,
      Provider<GetSearchListUseCase> searchUseCaseProvider) {
    return new AodListViewModel_Factory(listUseCaseProvider, categoryUseCaseProvider, genreUseCaseProvider,
        genreInnerUseCaseProvider, categoryInnerUseCaseProvider, searchUseCaseProvider);
  }

  /**
   * The six parameter types all differ, so swapping two arguments fails to compile. The order must
   * still match AodListViewModel's constructor.
   */
  public static AodListViewModel newInstance(GetAodListUseCase listUseCase,
      GetAodCategoryUseCase categoryUseCase, GetAodGenreUseCase genreUseCase,
      GetAodGenreInnerUseCase genreInnerUseCase, GetAodCategoryInnerUseCase categoryInnerUseCase,
      GetSearchListUseCase searchUseCase) {
    return new AodListViewModel(listUseCase, categoryUseCase, genreUseCase, genreInnerUseCase,
        categoryInnerUseCase, searchUseCase);
  }
}
