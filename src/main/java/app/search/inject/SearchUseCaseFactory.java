/*
 * Builds the main SearchUseCase from a repository through
 * SearchUseCaseModule.provideSearchUseCase. The module and a repository provider are stored at
 * construction. get asks that provider for a repository and delegates to the static method, which
 * callers holding both arguments can also call themselves.
 */
package app.search.inject;

import com.cylara.search.domain.SearchRepository;
import com.cylara.search.domain.useCase.SearchUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchUseCaseFactory implements Factory<SearchUseCase> {
  public final SearchUseCaseModule module;

  public final Provider<SearchRepository> repositoryProvider;

  public SearchUseCaseFactory(SearchUseCaseModule module,
      Provider<SearchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchUseCase get() {
    // Each call fetches the repository again, and no SearchUseCase is cached between calls.
    return provideSearchUseCase(module, repositoryProvider.get());
  }

  public static SearchUseCaseFactory create(SearchUseCaseModule module,
      Provider<SearchRepository> repositoryProvider) {
    return new SearchUseCaseFactory(module, repositoryProvider);
  }

  public static SearchUseCase provideSearchUseCase(SearchUseCaseModule instance,
      SearchRepository repository) {
    return instance.provideSearchUseCase(repository);
  }
}
