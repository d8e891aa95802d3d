/*
 * Supplies SearchRemoteDataSource objects to the repository factory. The raw get, the instance
 * method remoteDataSource and the static provideRemoteDataSource all lead to one constructor call.
 */
package app.search.inject;

import com.cylara.search.data.dataSource.remote.SearchRemoteDataSource;
import com.cylara.search.data.dataSource.remote.SearchRemoteDataSourceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchRemoteDataSourceFactory implements Factory {
  public final SearchDataModule module;

  public SearchRemoteDataSourceFactory(SearchDataModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return remoteDataSource();
  }

  public static SearchRemoteDataSourceFactory create(SearchDataModule module) {
    return new SearchRemoteDataSourceFactory(module);
  }

  public static SearchRemoteDataSource provideRemoteDataSource(SearchDataModule instance) {
    // Ignores the module and builds a new SearchRemoteDataSourceImpl every time.
    return new SearchRemoteDataSourceImpl();
  }

  public SearchRemoteDataSource remoteDataSource() {
    return provideRemoteDataSource(module);
  }
}
