/*
 * Supplies SearchSuggestionsUseCase instances that SearchUseCaseModule.provideSuggestionsUseCase
 * makes from a SearchRepository. Only the module and a repository provider are held. get requests
 * a repository at call time and routes both to the static provide method, so every get repeats the
 * lookup.
 */
package app.search.inject;

import com.cylara.search.domain.SearchRepository;
import com.cylara.search.domain.useCase.SearchSuggestionsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuggestionsUseCaseFactory implements Factory<SearchSuggestionsUseCase> {
  public final SearchUseCaseModule module;

  public final Provider<SearchRepository> repositoryProvider;

  public SuggestionsUseCaseFactory(SearchUseCaseModule module,
      Provider<SearchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchSuggestionsUseCase get() {
    // In the component, this provider is the last use-case input handed to the view-model factory.
    return provideSuggestionsUseCase(module, repositoryProvider.get());
  }

  public static SuggestionsUseCaseFactory create(SearchUseCaseModule module,
      Provider<SearchRepository> repositoryProvider) {
    return new SuggestionsUseCaseFactory(module, repositoryProvider);
  }

  public static SearchSuggestionsUseCase provideSuggestionsUseCase(SearchUseCaseModule instance,
      SearchRepository repository) {
    return instance.provideSuggestionsUseCase(repository);
  }
}
