/*
 * Creates the user-home local data source, with both get() and localDataSource() going through
 * provideLocalDataSource. That static method builds a new UserHomeLocalDataSourceImpl on every
 * call and never reads the module passed to it.
 */
package userhome.di;

import com.cylara.user.home.data.dataSource.local.UserHomeLocalDataSource;
import com.cylara.user.home.data.dataSource.local.UserHomeLocalDataSourceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserHomeLocalDataSourceFactory implements Factory {
  public final UserHomeDataModule module;

  public UserHomeLocalDataSourceFactory(UserHomeDataModule module) {
    this.module = module;
  }

  public UserHomeLocalDataSource localDataSource() {
    return provideLocalDataSource(module);
  }

  @Override
  public Object get() {
    return provideLocalDataSource(module);
  }

  public static UserHomeLocalDataSourceFactory create(UserHomeDataModule module) {
    return new UserHomeLocalDataSourceFactory(module);
  }

  public static UserHomeLocalDataSource provideLocalDataSource(UserHomeDataModule instance) {
    return new UserHomeLocalDataSourceImpl();
  }
}
