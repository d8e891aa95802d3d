/*
 * Builds a LiveDiscoveryHomeViewModel on demand. get pulls a remote data source from the stored
 * provider and passes it to newInstance, which calls the constructor; create is a static shorthand
 * for the constructor.
 */
package app.live.banner;

import com.cylara.live.data.LiveDiscoveryRemoteDatasource;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LiveDiscoveryDatasourceFactory implements Factory<LiveDiscoveryHomeViewModel> {
    public final Provider<LiveDiscoveryRemoteDatasource> remoteDatasourceProvider;

    public LiveDiscoveryDatasourceFactory(
            Provider<LiveDiscoveryRemoteDatasource> remoteDatasourceProvider) {
        this.remoteDatasourceProvider = remoteDatasourceProvider;
    }

    public static LiveDiscoveryDatasourceFactory create(
            Provider<LiveDiscoveryRemoteDatasource> remoteDatasourceProvider) {
        return new LiveDiscoveryDatasourceFactory(remoteDatasourceProvider);
    }

    /**
     * Lets a caller that already holds a data source build the view model without any provider.
     */
    public static LiveDiscoveryHomeViewModel newInstance(LiveDiscoveryRemoteDatasource remoteDatasource) {
        return new LiveDiscoveryHomeViewModel(remoteDatasource);
    }

    @Override
    public LiveDiscoveryHomeViewModel get() {
        // The provider is queried on every call, so each get returns a new view model.
        return newInstance(remoteDatasourceProvider.get());
    }
}
