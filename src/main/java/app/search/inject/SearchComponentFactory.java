/*
 * Assembles the search feature's object graph. The builder demands a PlayerComponent, then creates
 * new data and use-case modules. Construction wires the providers so that the two data sources
 * feed the repository, the repository feeds seven use-case factories, and those feed the
 * view-model provider. Injecting a SearchHomeView sets its view-model factory from this chain and
 * its player factory from the PlayerComponent.
 */
package app.search.inject;

import androidx.lifecycle.ViewModel;

import app.search.presentation.SearchViewModel;
import app.search.presentation.SearchViewModelFactory;
import app.search.presentation.SearchViewModelFactoryImpl_Factory;

import com.google.common.collect.ImmutableMap;
import com.cylara.player.di.PlayerComponent;
import com.cylara.search.data.dataSource.local.SearchLocalDataSource;
import com.cylara.search.data.dataSource.remote.SearchRemoteDataSource;
import com.cylara.search.domain.SearchRepository;
import com.cylara.search.domain.useCase.GetRecentSearchedUseCase;
import com.cylara.search.domain.useCase.SearchAddRecentUseCase;
import com.cylara.search.domain.useCase.SearchAddRecordUseCase;
import com.cylara.search.domain.useCase.SearchAddReminderUseCase;
import com.cylara.search.domain.useCase.SearchDeleteRecentUseCase;
import com.cylara.search.domain.useCase.SearchSuggestionsUseCase;
import com.cylara.search.domain.useCase.SearchUseCase;
import com.cylara.search.presentation.SearchHomeView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

@DaggerGenerated
public final class SearchComponentFactory {
  public static SearchComponent.Builder builder() {
    return new SearchComponentFactory.Builder();
  }

  public static final class SearchComponentImpl implements SearchComponent {
    public final PlayerComponent component;

    public final SearchComponentImpl selfInt = this;

    public Provider<SearchLocalDataSource> localDataSourceProvider;

    public Provider<SearchRemoteDataSource> remoteDataSourceProvider;

    public Provider<SearchRepository> repositoryProvider;

    public Provider<SearchUseCase> searchUseCaseProvider;

    public Provider<SearchAddRecordUseCase> addRecordUseCaseProvider;

    public Provider<SearchAddReminderUseCase> addReminderUseCaseProvider;

    public Provider<SearchDeleteRecentUseCase> deleteRecentUseCaseProvider;

    public Provider<SearchAddRecentUseCase> addRecentUseCaseProvider;

    public Provider<GetRecentSearchedUseCase> getRecentSearchedUseCaseProvider;

    public Provider<SearchSuggestionsUseCase> suggestionsUseCaseProvider;

    public Provider<SearchViewModel> viewModelProvider;

    public SearchComponentImpl(SearchDataModule searchDataModuleParam,
        SearchUseCaseModule searchUseCaseModuleParam, PlayerComponent appComponentParam) {
      this.component = appComponentParam;

      // initialize must finish before inject runs. viewModelMap reads viewModelProvider, and a
      // null value there would make ImmutableMap.of throw NullPointerException.
      initialize(searchDataModuleParam, searchUseCaseModuleParam, appComponentParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(
        SearchDataModule searchDataModuleParam,
        SearchUseCaseModule searchUseCaseModuleParam, PlayerComponent appComponentParam) {
      this.localDataSourceProvider = SearchLocalDataSourceFactory.create(searchDataModuleParam);
      this.remoteDataSourceProvider = SearchRemoteDataSourceFactory.create(searchDataModuleParam);
      // Order matters here. create captures the data-source fields as they stand at that moment,
      // so those fields must be assigned first; otherwise the repository factory would hold null
      // providers and fail on its first get.
      Factory<SearchRepository> searchRepositoryFactory = SearchRepositoryFactory.create(searchDataModuleParam, localDataSourceProvider, remoteDataSourceProvider);
      this.repositoryProvider = searchRepositoryFactory;
      // All seven use-case factories share this one repository provider, and each asks it for a
      // repository during its own get.
      this.searchUseCaseProvider = SearchUseCaseFactory.create(searchUseCaseModuleParam, repositoryProvider);
      this.addRecordUseCaseProvider = AddRecordUseCaseFactory.create(searchUseCaseModuleParam, repositoryProvider);
      this.addReminderUseCaseProvider = AddReminderUseCaseFactory.create(searchUseCaseModuleParam, repositoryProvider);
      this.deleteRecentUseCaseProvider = DeleteRecentUseCaseFactory.create(searchUseCaseModuleParam, repositoryProvider);
      this.addRecentUseCaseProvider = AddRecentUseCaseFactory.create(searchUseCaseModuleParam, repositoryProvider);
      this.getRecentSearchedUseCaseProvider = GetRecentSearchedUseCaseFactory.create(searchUseCaseModuleParam, repositoryProvider);
      this.suggestionsUseCaseProvider = SuggestionsUseCaseFactory.create(searchUseCaseModuleParam, repositoryProvider);
      // Created last because it captures every use-case provider, and all of them must already be
      // assigned.
      this.viewModelProvider = new SearchViewModelFactoryImpl_Factory(searchUseCaseProvider, addRecordUseCaseProvider, addReminderUseCaseProvider, deleteRecentUseCaseProvider, addRecentUseCaseProvider, getRecentSearchedUseCaseProvider, suggestionsUseCaseProvider);
    }

    @Override
    public void inject(SearchHomeView view) {
      injectSearchHomeView(view);
    }

    public final SearchHomeView injectSearchHomeView(SearchHomeView instance) {
      // A new map and a new SearchViewModelFactory are built on every injection, so separate views
      // never share the factory object.
      instance.viewModelFactory = viewModelFactory();
      // checkNotNullFromComponent throws if the PlayerComponent returns null, so the view never
      // ends up with a null player factory.
      instance.playerViewModelFactory = Preconditions.checkNotNullFromComponent(component.exposeViewModelFactory());
      return instance;
    }

    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      // The raw Provider cast lets a Provider<SearchViewModel> stand where Provider<ViewModel> is
      // required, which the generic types alone would reject. The map has one entry, so a lookup
      // for any other ViewModel class finds nothing.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(SearchViewModel.class, ((Provider) viewModelProvider));
    }

    public final SearchViewModelFactory viewModelFactory() {
      return new SearchViewModelFactory(viewModelMap());
    }
  }

  public static final class Builder implements SearchComponent.Builder {
    public PlayerComponent playerComponent;

    @Override
    public Builder playerComponent(final PlayerComponent component) {
      // Null is rejected here, so the failure points at this setter rather than at build.
      this.playerComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public SearchComponent build() {
      // Throws IllegalStateException if playerComponent was never set.
      Preconditions.checkBuilderRequirement(playerComponent, PlayerComponent.class);
      // Fresh module instances are made on every build, so components built separately share no
      // module objects.
      return new SearchComponentImpl(new SearchDataModule(), new SearchUseCaseModule(), playerComponent);
    }
  }
}
