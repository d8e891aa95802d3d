/*
 * Supplies a ConfigRemoteDataSource by constructing a new ConfigRemoteDataSourceImpl on every get.
 * The held ConfigModule is passed to the static method only to be null-checked.
 */
package app.splash.di;

import com.cylara.splash.data.dataSource.remote.ConfigRemoteDataSource;
import com.cylara.splash.data.dataSource.remote.ConfigRemoteDataSourceImpl;

import java.util.Objects;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@ScopeMetadata
@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigRemoteDataSource_Factory implements dagger.internal.Factory<ConfigRemoteDataSource> {
  public final ConfigModule module;

  public ConfigRemoteDataSource_Factory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public ConfigRemoteDataSource get() {
    return provideConfigRemoteDataSource(module);
  }

  public static ConfigRemoteDataSource_Factory create(ConfigModule module) {
    return new ConfigRemoteDataSource_Factory(module);
  }

  public static ConfigRemoteDataSource provideConfigRemoteDataSource(ConfigModule instance) {
    // A null module throws NullPointerException before construction; otherwise the module has no
    // effect on the result.
    Objects.requireNonNull(instance);
    // Each call returns a separate instance, with no caching in this factory.
    return new ConfigRemoteDataSourceImpl();
  }
}
