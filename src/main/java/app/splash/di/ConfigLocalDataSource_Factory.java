/*
 * Supplies a ConfigLocalDataSource by constructing a new ConfigLocalDataSourceImpl on every get.
 * The held ConfigModule is passed to the static method only to be null-checked.
 */
package app.splash.di;

import com.cylara.splash.data.dataSource.local.ConfigLocalDataSource;
import com.cylara.splash.data.dataSource.local.ConfigLocalDataSourceImpl;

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
public final class ConfigLocalDataSource_Factory implements dagger.internal.Factory<ConfigLocalDataSource> {
  public final ConfigModule module;

  public ConfigLocalDataSource_Factory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public ConfigLocalDataSource get() {
    return provideConfigLocalDataSource(module);
  }

  public static ConfigLocalDataSource_Factory create(ConfigModule module) {
    return new ConfigLocalDataSource_Factory(module);
  }

  public static ConfigLocalDataSource provideConfigLocalDataSource(ConfigModule instance) {
    // A null module throws NullPointerException here; otherwise the module is not read, and the
    // result does not depend on it.
    Objects.requireNonNull(instance);
    // A fresh instance per call, so two callers never share a local data source through this
    // factory.
    return new ConfigLocalDataSourceImpl();
  }
}
