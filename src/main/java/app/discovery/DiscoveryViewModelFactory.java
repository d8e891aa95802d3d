/*
 * Dagger Factory that builds a new LiveDiscoveryViewModel on every get() call.
 */
package app.discovery;

import com.cylara.live.data.LiveDiscoveryRemoteDatasource;

import javax.inject.Provider;

import dagger.internal.Factory;

/** Dagger factory of the discovery day list's view model (DaggerDiscoveryComponent's provider). */
public final class DiscoveryViewModelFactory implements Factory<LiveDiscoveryViewModel> {
    /**
     * Read only in get(), so constructing this factory builds no data source; each get() asks the
     * provider again.
     */
    private final Provider<LiveDiscoveryRemoteDatasource> remoteDatasourceProvider;

    public DiscoveryViewModelFactory(Provider<LiveDiscoveryRemoteDatasource> remoteDatasourceProvider) {
        this.remoteDatasourceProvider = remoteDatasourceProvider;
    }

    @Override
    public LiveDiscoveryViewModel get() {
        return new LiveDiscoveryViewModel(remoteDatasourceProvider.get());
    }
}
