/*
 * Produces a WinnersRemoteDataSource from an ApiService supplied by the held provider. get obtains
 * the service and newInstance wraps it in a new data source.
 */
package app.gamification.di;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WinnersViewModel_Factory implements dagger.internal.Factory<WinnersRemoteDataSource> {
  public final Provider<ApiService> providerOfDependency;

  public WinnersViewModel_Factory(Provider<ApiService> providerOfDependency) {
    this.providerOfDependency = providerOfDependency;
  }

  @Override
  public WinnersRemoteDataSource get() {
    // Each call builds a new data source, even when the provider returns the same ApiService every
    // time.
    return newInstance(providerOfDependency.get());
  }

  public static WinnersViewModel_Factory create(Provider<ApiService> providerOfDependency) {
    return new WinnersViewModel_Factory(providerOfDependency);
  }

  public static WinnersRemoteDataSource newInstance(ApiService dependency) {
    return new WinnersRemoteDataSource(dependency);
  }
}
