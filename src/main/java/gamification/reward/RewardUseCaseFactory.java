/*
 * Wraps an ApiService in a new RewardListRemoteDataSource. get asks the stored provider for the
 * service each time and constructs a fresh data source, so no instance is kept.
 */
package gamification.reward;

import api.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RewardUseCaseFactory implements Factory<RewardListRemoteDataSource> {
  public final Provider<ApiService> providerOfSource;

  public RewardUseCaseFactory(Provider<ApiService> providerOfSource) {
    this.providerOfSource = providerOfSource;
  }

  @Override
  public RewardListRemoteDataSource get() {
    return newInstance(providerOfSource.get());
  }

  public static RewardUseCaseFactory create(Provider<ApiService> providerOfSource) {
    return new RewardUseCaseFactory(providerOfSource);
  }

  public static RewardListRemoteDataSource newInstance(ApiService providerOfSource) {
    // Static path for a caller that already holds an ApiService and needs no provider.
    return new RewardListRemoteDataSource(providerOfSource);
  }
}
