/*
 * Dagger Factory that builds a new SearchViewModel from seven use case providers. Each get() asks
 * every provider for one instance and passes the seven in the view model's constructor order. The
 * constructor only stores the providers, so creating the factory builds no use case.
 */
package app.search.presentation;

import com.cylara.search.domain.useCase.GetRecentSearchedUseCase;
import com.cylara.search.domain.useCase.SearchAddRecentUseCase;
import com.cylara.search.domain.useCase.SearchAddRecordUseCase;
import com.cylara.search.domain.useCase.SearchAddReminderUseCase;
import com.cylara.search.domain.useCase.SearchDeleteRecentUseCase;
import com.cylara.search.domain.useCase.SearchSuggestionsUseCase;
import com.cylara.search.domain.useCase.SearchUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchViewModelFactoryImpl_Factory implements Factory<SearchViewModel> {
  public final Provider<SearchUseCase> searchUseCaseProvider;

  public final Provider<SearchAddRecordUseCase> addRecordUseCaseProvider;

  public final Provider<SearchAddReminderUseCase> addReminderUseCaseProvider;

  /**
   * Holds SearchDeleteRecentUseCase and fills the fourth constructor argument.
   */
  public final Provider<SearchDeleteRecentUseCase> clearRecentUseCaseProvider;

  public final Provider<SearchAddRecentUseCase> addRecentUseCaseProvider;

  /**
   * Holds GetRecentSearchedUseCase for the sixth argument.
   */
  public final Provider<GetRecentSearchedUseCase> getRecentsUseCaseProvider;

  public final Provider<SearchSuggestionsUseCase> searchSuggestionsUseCaseProvider;

  /**
   * All seven parameter types differ, so providers passed in the wrong order fail to compile
   * instead of wiring the wrong use case.
   */
  public SearchViewModelFactoryImpl_Factory(Provider<SearchUseCase> searchUseCaseProvider,
      Provider<SearchAddRecordUseCase> addRecordUseCaseProvider,
      Provider<SearchAddReminderUseCase> addReminderUseCaseProvider,
      Provider<SearchDeleteRecentUseCase> clearRecentUseCaseProvider,
      Provider<SearchAddRecentUseCase> addRecentUseCaseProvider,
      Provider<GetRecentSearchedUseCase> getRecentsUseCaseProvider,
      Provider<SearchSuggestionsUseCase> searchSuggestionsUseCaseProvider) {
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.addRecordUseCaseProvider = addRecordUseCaseProvider;
    this.addReminderUseCaseProvider = addReminderUseCaseProvider;
    this.clearRecentUseCaseProvider = clearRecentUseCaseProvider;
    this.addRecentUseCaseProvider = addRecentUseCaseProvider;
    this.getRecentsUseCaseProvider = getRecentsUseCaseProvider;
    this.searchSuggestionsUseCaseProvider = searchSuggestionsUseCaseProvider;
  }

  @Override
  public SearchViewModel get() {
    // Order: search, add record, add reminder, delete recent, add recent, get recent searched,
    // suggestions. View models share a use case only when its provider hands out the same
    // instance; otherwise each gets its own.
    return new SearchViewModel(searchUseCaseProvider.get(), addRecordUseCaseProvider.get(), addReminderUseCaseProvider.get(), clearRecentUseCaseProvider.get(), addRecentUseCaseProvider.get(), getRecentsUseCaseProvider.get(), searchSuggestionsUseCaseProvider.get());
  }
}
