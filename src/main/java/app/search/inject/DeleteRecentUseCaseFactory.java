/*
 * Creates a SearchDeleteRecentUseCase by handing a SearchRepository to
 * SearchUseCaseModule.provideDeleteRecentUseCase. The instance form stores the module and a
 * repository provider and resolves the repository only inside get. The static form skips the
 * provider for a caller that already has both arguments.
 */
package app.search.inject;

import com.cylara.search.domain.SearchRepository;
import com.cylara.search.domain.useCase.SearchDeleteRecentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteRecentUseCaseFactory implements Factory<SearchDeleteRecentUseCase> {
  public final SearchUseCaseModule module;

  public final Provider<SearchRepository> repositoryProvider;

  public DeleteRecentUseCaseFactory(SearchUseCaseModule module,
      Provider<SearchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchDeleteRecentUseCase get() {
    // Nothing is memoised here: each call repeats the repository lookup and the module call, and
    // returns whatever those yield.
    return provideDeleteRecentUseCase(module, repositoryProvider.get());
  }

  public static DeleteRecentUseCaseFactory create(SearchUseCaseModule module,
      Provider<SearchRepository> repositoryProvider) {
    return new DeleteRecentUseCaseFactory(module, repositoryProvider);
  }

  public static SearchDeleteRecentUseCase provideDeleteRecentUseCase(SearchUseCaseModule instance,
      SearchRepository repository) {
    return instance.provideDeleteRecentUseCase(repository);
  }
}
