/*
 * Produces SearchAddReminderUseCase objects for the injector. It stores a SearchRepository
 * provider, and on each get it resolves that provider and constructs the use case from the result.
 */
package com.cylara.search.domain.useCase;

import com.cylara.search.domain.SearchRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchAddReminderUseCase_Factory implements Factory<SearchAddReminderUseCase> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchAddReminderUseCase_Factory(Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchAddReminderUseCase get() {
    return newInstance(searchRepositoryProvider.get());
  }

  public static SearchAddReminderUseCase_Factory create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchAddReminderUseCase_Factory(searchRepositoryProvider);
  }

  /**
   * Static so that tests or other code can build the use case from a ready repository without a
   * provider.
   */
  public static SearchAddReminderUseCase newInstance(SearchRepository searchRepository) {
    return new SearchAddReminderUseCase(searchRepository);
  }
}
