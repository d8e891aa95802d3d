package com.cylara.search.domain.useCase;

import com.cylara.search.domain.SearchRepository;

import javax.inject.Provider;

import injection.Factory;
import injection.Generated;
import injection.QualifierMetadata;
import injection.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@Generated
public final class SearchAddRecentUseCase_Factory implements Factory<SearchAddRecentUseCase> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchAddRecentUseCase_Factory(Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchAddRecentUseCase get() {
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
