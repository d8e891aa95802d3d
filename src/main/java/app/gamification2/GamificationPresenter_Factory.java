/*
 * Dagger factory that builds a HomeViewModel from a PointRemoteDataSource provider.
 */
package app.gamification2;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GamificationPresenter_Factory implements Factory<HomeViewModel> {
    public final Provider<PointRemoteDataSource> repositoryProvider;

    public GamificationPresenter_Factory(Provider<PointRemoteDataSource> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public HomeViewModel get() {
        // Nothing is cached: each get() fetches a repository and constructs a new HomeViewModel.
        return newInstance(repositoryProvider.get());
    }

    public static GamificationPresenter_Factory create(
            Provider<PointRemoteDataSource> repositoryProvider) {
        return new GamificationPresenter_Factory(repositoryProvider);
    }

    /**
     * Static path that lets generated code build the view model from a repository it already
     * holds, without going through the provider.
     */
    public static HomeViewModel newInstance(PointRemoteDataSource repository) {
        return new HomeViewModel(repository);
    }
}
