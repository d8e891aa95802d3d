/*
 * Makes SearchLocalDataSource objects for the component's repository chain. The get method,
 * localDataSource and the static provideLocalDataSource all end in the same constructor call.
 */
package app.search.inject;

import com.cylara.search.data.dataSource.local.SearchLocalDataSource;
import com.cylara.search.data.dataSource.local.SearchLocalDataSourceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchLocalDataSourceFactory implements Factory {
  public final SearchDataModule module;

  public SearchLocalDataSourceFactory(SearchDataModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return localDataSource();
  }

  public static SearchLocalDataSourceFactory create(SearchDataModule module) {
    return new SearchLocalDataSourceFactory(module);
  }

  public static SearchLocalDataSource provideLocalDataSource(SearchDataModule instance) {
    // The module argument goes unused, and each call returns a new SearchLocalDataSourceImpl.
    return new SearchLocalDataSourceImpl();
  }

  public SearchLocalDataSource localDataSource() {
    return provideLocalDataSource(module);
  }
}
