/*
 * Dagger factory that builds a GameListRemoteDataSource from an ApiService. get reads a service
 * from the stored provider and passes it to newInstance, which calls the data source constructor.
 */
package app.gamelist;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GameItemFactory implements Factory<GameListRemoteDataSource> {
    public final Provider<ApiService> serviceProvider;

    public GameItemFactory(Provider<ApiService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public GameListRemoteDataSource get() {
        // The provider is asked again on each call and a new data source is constructed each time;
        // nothing is cached in this factory.
        return newInstance(this.serviceProvider.get());
    }

    public static GameItemFactory create(Provider<ApiService> serviceProvider) {
        return new GameItemFactory(serviceProvider);
    }

    /**
     * Builds the data source directly for a caller that already holds an ApiService, bypassing the
     * provider.
     */
    public static GameListRemoteDataSource newInstance(ApiService service) {
        return new GameListRemoteDataSource(service);
    }
}
