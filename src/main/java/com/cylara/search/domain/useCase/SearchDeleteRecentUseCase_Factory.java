/*
 * Gives the injector SearchDeleteRecentUseCase instances, each built around the SearchRepository
 * that the stored provider returns at the time of the call.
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
public final class SearchDeleteRecentUseCase_Factory implements Factory<SearchDeleteRecentUseCase> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchDeleteRecentUseCase_Factory(Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchDeleteRecentUseCase get() {
    // A new use case is created per call; the repository comes from the provider each time, so its
    // lifetime follows the provider's scope.
    return newInstance(searchRepositoryProvider.get());
  }

  public static SearchDeleteRecentUseCase_Factory create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchDeleteRecentUseCase_Factory(searchRepositoryProvider);
  }

  public static SearchDeleteRecentUseCase newInstance(SearchRepository searchRepository) {
    return new SearchDeleteRecentUseCase(searchRepository);
  }
}
