package app.gamelist;

import api.ApiService;

import javax.inject.Provider;

import di.Factory;
import di.FactoryMetadata;
import di.Generated;
import di.InjectionMetadata;

@Generated
@InjectionMetadata
@FactoryMetadata
public final class GameItemFactory implements Factory<GameListRemoteDataSource> {
    public final Provider<ApiService> serviceProvider;

    public GameItemFactory(Provider<ApiService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public GameListRemoteDataSource get() {
        return newInstance(this.serviceProvider.get());
    }

    public static GameItemFactory create(Provider<ApiService> serviceProvider) {
        return new GameItemFactory(serviceProvider);
    }

    public static GameListRemoteDataSource newInstance(ApiService service) {
        return new GameListRemoteDataSource(service);
    }
}
