/*
 * Supplies a ConfigRepository by pulling a local and a remote data source from their providers and
 * letting ConfigModule combine them. The static method lets a caller that already holds both data
 * sources build the repository without providers.
 */
package app.splash.di;

import com.cylara.splash.data.dataSource.local.ConfigLocalDataSource;
import com.cylara.splash.data.dataSource.remote.ConfigRemoteDataSource;
import com.cylara.splash.domain.ConfigRepository;

import javax.inject.Provider;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@ScopeMetadata
@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigRepository_Factory implements dagger.internal.Factory<ConfigRepository> {
  public final ConfigModule module;

  public final Provider<ConfigLocalDataSource> localDataSourceProvider;

  public final Provider<ConfigRemoteDataSource> remoteDataSourceProvider;

  public ConfigRepository_Factory(ConfigModule module,
      Provider<ConfigLocalDataSource> localDataSourceProvider,
      Provider<ConfigRemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ConfigRepository get() {
    // Both providers are queried on every get, local before remote since Java evaluates arguments
    // left to right. If those providers create new objects, each repository gets its own pair of
    // data sources.
    return provideConfigRepository(module, localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static ConfigRepository_Factory create(ConfigModule module,
      Provider<ConfigLocalDataSource> localDataSourceProvider,
      Provider<ConfigRemoteDataSource> remoteDataSourceProvider) {
    return new ConfigRepository_Factory(module, localDataSourceProvider, remoteDataSourceProvider);
  }

  public static ConfigRepository provideConfigRepository(ConfigModule instance,
      ConfigLocalDataSource localDataSource, ConfigRemoteDataSource remoteDataSource) {
    // The module alone decides how the two sources become a repository. A null module throws
    // NullPointerException at this call, because nothing checks it earlier in this method.
    return instance.provideConfigRepository(localDataSource, remoteDataSource);
  }
}
