/*
 * Builds SearchAddRecordUseCase for injection by taking the SearchRepository from its provider and
 * handing it to the constructor.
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
public final class SearchAddRecordUseCase_Factory implements Factory<SearchAddRecordUseCase> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchAddRecordUseCase_Factory(Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchAddRecordUseCase get() {
    // Each call yields a separate use case instance; any shared state lives in the repository that
    // the provider returns.
    return newInstance(searchRepositoryProvider.get());
  }

  public static SearchAddRecordUseCase_Factory create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchAddRecordUseCase_Factory(searchRepositoryProvider);
  }

  public static SearchAddRecordUseCase newInstance(SearchRepository searchRepository) {
    return new SearchAddRecordUseCase(searchRepository);
  }
}
