/*
 * Turns a SearchRepository into a SearchAddRecordUseCase through
 * SearchUseCaseModule.provideAddRecordUseCase. The component keeps this class as a provider; get
 * fetches a repository from the stored provider and delegates to the static method, which callers
 * that already hold a repository can also use directly.
 */
package app.search.inject;

import com.cylara.search.domain.SearchRepository;
import com.cylara.search.domain.useCase.SearchAddRecordUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddRecordUseCaseFactory implements Factory<SearchAddRecordUseCase> {
  public final SearchUseCaseModule module;

  public final Provider<SearchRepository> repositoryProvider;

  public AddRecordUseCaseFactory(SearchUseCaseModule module,
      Provider<SearchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchAddRecordUseCase get() {
    // No instance is kept, so every call asks the provider and the module anew.
    return provideAddRecordUseCase(module, repositoryProvider.get());
  }

  public static AddRecordUseCaseFactory create(SearchUseCaseModule module,
      Provider<SearchRepository> repositoryProvider) {
    return new AddRecordUseCaseFactory(module, repositoryProvider);
  }

  public static SearchAddRecordUseCase provideAddRecordUseCase(SearchUseCaseModule instance,
      SearchRepository repository) {
    return instance.provideAddRecordUseCase(repository);
  }
}
