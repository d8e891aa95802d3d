/*
 * Builds a new LiveDetailViewModel on every get(), fed by the LiveDiscoveryRemoteDatasource the
 * provider returns at that moment.
 */
package live.presentation.player;

import com.cylara.live.data.LiveDiscoveryRemoteDatasource;

import javax.inject.Provider;

import dagger.internal.Factory;

/** Dagger factory of the discovery live detail's view model (DaggerDiscoveryComponent's provider). */
public final class DiscoveryHomeViewModelFactory implements Factory<LiveDetailViewModel> {
    private final Provider<LiveDiscoveryRemoteDatasource> remoteDatasourceProvider;

    public DiscoveryHomeViewModelFactory(Provider<LiveDiscoveryRemoteDatasource> remoteDatasourceProvider) {
        this.remoteDatasourceProvider = remoteDatasourceProvider;
    }

    /**
     * The provider is asked afresh on each call, so whether two view models share one datasource
     * depends on how that provider is scoped.
     */
    @Override
    public LiveDetailViewModel get() {
        return new LiveDetailViewModel(remoteDatasourceProvider.get());
    }
}
