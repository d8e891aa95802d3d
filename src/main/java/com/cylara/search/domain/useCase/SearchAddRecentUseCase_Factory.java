/*
 * Supplies SearchAddRecentUseCase to the injector. It holds a provider for the search repository
 * and, on each get, resolves the repository and passes it to the use case constructor.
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
public final class SearchAddRecentUseCase_Factory implements Factory<SearchAddRecentUseCase> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchAddRecentUseCase_Factory(Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchAddRecentUseCase get() {
    // A new use case is made on every call; only the repository may be reused, depending on its
    // provider.
    return newInstance(searchRepositoryProvider.get());
  }

  public static SearchAddRecentUseCase_Factory create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchAddRecentUseCase_Factory(searchRepositoryProvider);
  }

  public static SearchAddRecentUseCase newInstance(SearchRepository searchRepository) {
    return new SearchAddRecentUseCase(searchRepository);
  }
}
