/*
 * Gives the search component a GetRecentSearchedUseCase that
 * SearchUseCaseModule.provideGetRecentSearchedUseCase builds from a repository. The factory holds
 * only the module and a repository provider. At call time get obtains a repository from that
 * provider and forwards it, with the module, to the static provide method.
 */
package app.search.inject;

import com.cylara.search.domain.SearchRepository;
import com.cylara.search.domain.useCase.GetRecentSearchedUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRecentSearchedUseCaseFactory implements Factory<GetRecentSearchedUseCase> {
  public final SearchUseCaseModule module;

  public final Provider<SearchRepository> repositoryProvider;

  public GetRecentSearchedUseCaseFactory(SearchUseCaseModule module,
      Provider<SearchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRecentSearchedUseCase get() {
    // Because the lookup happens here and not in the constructor, creating this factory triggers
    // no repository construction.
    return provideGetRecentSearchedUseCase(module, repositoryProvider.get());
  }

  public static GetRecentSearchedUseCaseFactory create(SearchUseCaseModule module,
      Provider<SearchRepository> repositoryProvider) {
    return new GetRecentSearchedUseCaseFactory(module, repositoryProvider);
  }

  public static GetRecentSearchedUseCase provideGetRecentSearchedUseCase(SearchUseCaseModule instance,
      SearchRepository repository) {
    return instance.provideGetRecentSearchedUseCase(repository);
  }
}
