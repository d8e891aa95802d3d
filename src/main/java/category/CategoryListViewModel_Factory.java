/*
 * A Dagger factory for CategoryListViewModel. create wraps a VodRemoteDataSource Provider, and
 * get() fetches a data source and hands it to newInstance. newInstance builds the view model
 * directly from a data source the caller already has, so injection and hand wiring go through the
 * same constructor call.
 */
package category;

import com.cylara.vod.data.dataSource.remote.VodRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.vod.genre.CategoryListViewModel;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CategoryListViewModel_Factory implements Factory<CategoryListViewModel> {
  private final Provider<VodRemoteDataSource> vodRemoteDataSourceProvider;

  public CategoryListViewModel_Factory(Provider<VodRemoteDataSource> vodRemoteDataSourceProvider) {
    this.vodRemoteDataSourceProvider = vodRemoteDataSourceProvider;
  }

  @Override
  public CategoryListViewModel get() {
    // Every get() produces a new view model.
    return newInstance(vodRemoteDataSourceProvider.get());
  }

  public static CategoryListViewModel_Factory create(Provider<VodRemoteDataSource> vodRemoteDataSourceProvider) {
    return new CategoryListViewModel_Factory(vodRemoteDataSourceProvider);
  }

  public static CategoryListViewModel newInstance(VodRemoteDataSource vodRemoteDataSource) {
    return new CategoryListViewModel(vodRemoteDataSource);
  }
}
