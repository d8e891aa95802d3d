/*
 * Creates the user-home remote data source, with get() and remoteDataSource() both routed through
 * provideRemoteDataSource. That method returns a new UserHomeRemoteDataSourceImpl on each call and
 * ignores the module argument.
 */
package userhome.di;

import com.cylara.user.home.data.dataSource.remote.UserHomeRemoteDataSource;
import com.cylara.user.home.data.dataSource.remote.UserHomeRemoteDataSourceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserHomeRemoteDataSourceFactory implements Factory {
  public final UserHomeDataModule module;

  public UserHomeRemoteDataSourceFactory(UserHomeDataModule module) {
    this.module = module;
  }

  public UserHomeRemoteDataSource remoteDataSource() {
    return provideRemoteDataSource(module);
  }

  @Override
  public Object get() {
    return provideRemoteDataSource(module);
  }

  public static UserHomeRemoteDataSourceFactory create(UserHomeDataModule module) {
    return new UserHomeRemoteDataSourceFactory(module);
  }

  public static UserHomeRemoteDataSource provideRemoteDataSource(UserHomeDataModule instance) {
    return new UserHomeRemoteDataSourceImpl();
  }
}
