/*
 * Builds a RewardListViewModel from three remote data sources, each drawn from its own provider
 * when get runs. Construction only stores the providers. The static newInstance lets a caller that
 * already holds the three sources reach the view-model constructor directly.
 */
package gamification.reward;

import app.gamification.redeem.RedeemRemoteDataSource;
import app.gamification2.PointRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RewardUseCaseCreator implements Factory<RewardListViewModel> {
  public final Provider<RewardListRemoteDataSource> settingsProvider;

  public final Provider<RedeemRemoteDataSource> sourceProvider;

  public final Provider<PointRemoteDataSource> remoteSourceProvider;

  public RewardUseCaseCreator(Provider<RewardListRemoteDataSource> settingsProvider,
      Provider<RedeemRemoteDataSource> sourceProvider,
      Provider<PointRemoteDataSource> remoteSourceProvider) {
    this.settingsProvider = settingsProvider;
    this.sourceProvider = sourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public RewardListViewModel get() {
    // Argument order is reward list, redeem, point: settingsProvider supplies the
    // RewardListRemoteDataSource, sourceProvider the RedeemRemoteDataSource and
    // remoteSourceProvider the PointRemoteDataSource.
    return newInstance(settingsProvider.get(), sourceProvider.get(), remoteSourceProvider.get());
  }

  public static RewardUseCaseCreator create(
      Provider<RewardListRemoteDataSource> settingsProvider,
      Provider<RedeemRemoteDataSource> sourceProvider,
      Provider<PointRemoteDataSource> remoteSourceProvider) {
    return new RewardUseCaseCreator(settingsProvider, sourceProvider, remoteSourceProvider);
  }

  public static RewardListViewModel newInstance(RewardListRemoteDataSource rewardRepo,
      RedeemRemoteDataSource settings, PointRemoteDataSource source) {
    // Each call makes a new view model, and nothing is cached.
    return new RewardListViewModel(rewardRepo, settings, source);
  }
}
