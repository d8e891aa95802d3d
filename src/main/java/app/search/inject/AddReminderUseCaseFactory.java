/*
 * Supplies SearchAddReminderUseCase objects that SearchUseCaseModule.provideAddReminderUseCase
 * builds from a repository. The module and the repository provider are fixed at construction. Each
 * get pulls a repository and passes it with the module to the static provide method.
 */
package app.search.inject;

import com.cylara.search.domain.SearchRepository;
import com.cylara.search.domain.useCase.SearchAddReminderUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddReminderUseCaseFactory implements Factory<SearchAddReminderUseCase> {
  public final SearchUseCaseModule module;

  public final Provider<SearchRepository> repositoryProvider;

  public AddReminderUseCaseFactory(SearchUseCaseModule module,
      Provider<SearchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchAddReminderUseCase get() {
    // The repository is resolved on each call and never at construction, so this factory can be
    // created without touching the repository provider.
    return provideAddReminderUseCase(module, repositoryProvider.get());
  }

  public static AddReminderUseCaseFactory create(SearchUseCaseModule module,
      Provider<SearchRepository> repositoryProvider) {
    return new AddReminderUseCaseFactory(module, repositoryProvider);
  }

  public static SearchAddReminderUseCase provideAddReminderUseCase(SearchUseCaseModule instance,
      SearchRepository repository) {
    return instance.provideAddReminderUseCase(repository);
  }
}
