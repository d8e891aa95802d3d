/*
 * Supplies SearchRepositoryImpl to the injector by resolving a remote and a local search data
 * source from separate providers and passing both to the repository constructor. create wraps the
 * providers once, and get can then be called repeatedly. Each call to get builds a new repository,
 * while the data sources are shared or not according to their own providers.
 */
package com.cylara.search.data;

import com.cylara.search.data.dataSource.local.SearchLocalDataSource;
import com.cylara.search.data.dataSource.remote.SearchRemoteDataSource;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<SearchRemoteDataSource> searchRemoteDataSourceProvider;

  private final Provider<SearchLocalDataSource> searchLocalDataSourceProvider;

  public SearchRepositoryImpl_Factory(
      Provider<SearchRemoteDataSource> searchRemoteDataSourceProvider,
      Provider<SearchLocalDataSource> searchLocalDataSourceProvider) {
    this.searchRemoteDataSourceProvider = searchRemoteDataSourceProvider;
    this.searchLocalDataSourceProvider = searchLocalDataSourceProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // The remote source is passed first and the local source second, matching the order
    // newInstance and the constructor expect; swapping the providers would not compile, because
    // their types differ.
    return newInstance(searchRemoteDataSourceProvider.get(), searchLocalDataSourceProvider.get());
  }

  public static SearchRepositoryImpl_Factory create(
      Provider<SearchRemoteDataSource> searchRemoteDataSourceProvider,
      Provider<SearchLocalDataSource> searchLocalDataSourceProvider) {
    return new SearchRepositoryImpl_Factory(searchRemoteDataSourceProvider, searchLocalDataSourceProvider);
  }

  /**
   * Lets callers build the repository directly from two already-built data sources, without any
   * provider.
   */
  public static SearchRepositoryImpl newInstance(SearchRemoteDataSource searchRemoteDataSource,
      SearchLocalDataSource searchLocalDataSource) {
    return new SearchRepositoryImpl(searchRemoteDataSource, searchLocalDataSource);
  }
}
