/*
 * Produces a SearchRepository from a local and a remote data source by calling
 * SearchDataModule.provideSearchRepository. The component passes in the two data-source providers,
 * and get resolves both when it runs. Each repository request therefore also requests new data
 * sources from those providers, and this class caches no repository.
 */
package app.search.inject;

import com.cylara.search.data.dataSource.local.SearchLocalDataSource;
import com.cylara.search.data.dataSource.remote.SearchRemoteDataSource;
import com.cylara.search.domain.SearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchRepositoryFactory implements Factory<SearchRepository> {
  public final SearchDataModule module;

  public final Provider<SearchLocalDataSource> localDataSourceProvider;

  public final Provider<SearchRemoteDataSource> remoteDataSourceProvider;

  public SearchRepositoryFactory(SearchDataModule module,
      Provider<SearchLocalDataSource> localDataSourceProvider,
      Provider<SearchRemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public SearchRepository get() {
    // Java evaluates arguments left to right, so the local source is obtained before the remote
    // one.
    return provideSearchRepository(module, localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static SearchRepositoryFactory create(SearchDataModule module,
      Provider<SearchLocalDataSource> localDataSourceProvider,
      Provider<SearchRemoteDataSource> remoteDataSourceProvider) {
    return new SearchRepositoryFactory(module, localDataSourceProvider, remoteDataSourceProvider);
  }

  /**
   * Static form for a caller that already holds both data sources and needs no providers.
   */
  public static SearchRepository provideSearchRepository(SearchDataModule instance,
      SearchLocalDataSource localDataSource, SearchRemoteDataSource remoteDataSource) {
    return instance.provideSearchRepository(localDataSource, remoteDataSource);
  }
}
