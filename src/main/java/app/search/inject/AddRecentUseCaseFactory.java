/*
 * Produces a SearchAddRecentUseCase for the search component by pairing a SearchUseCaseModule with
 * a SearchRepository provider. Construction only stores both. The repository is requested when get
 * runs and handed to the module's provideAddRecentUseCase, and nothing is cached, so each get
 * repeats both steps.
 */
package app.search.inject;

import com.cylara.search.domain.SearchRepository;
import com.cylara.search.domain.useCase.SearchAddRecentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddRecentUseCaseFactory implements Factory<SearchAddRecentUseCase> {
  public final SearchUseCaseModule module;

  public final Provider<SearchRepository> repositoryProvider;

  public AddRecentUseCaseFactory(SearchUseCaseModule module,
      Provider<SearchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchAddRecentUseCase get() {
    // Deferring repositoryProvider.get to this point lets the component build this factory before
    // any repository exists.
    return provideAddRecentUseCase(module, repositoryProvider.get());
  }

  public static AddRecentUseCaseFactory create(SearchUseCaseModule module,
      Provider<SearchRepository> repositoryProvider) {
    return new AddRecentUseCaseFactory(module, repositoryProvider);
  }

  public static SearchAddRecentUseCase provideAddRecentUseCase(SearchUseCaseModule instance,
      SearchRepository repository) {
    return instance.provideAddRecentUseCase(repository);
  }
}
