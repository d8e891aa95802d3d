/*
 * Dagger factory producing PointRemoteDataSource objects from an ApiService provider.
 */
package app.gamification2;

import api.ApiService;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GamificationRepository_Factory implements Factory<PointRemoteDataSource> {
    public final Provider<ApiService> dataSourceProvider;

    public GamificationRepository_Factory(Provider<ApiService> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public PointRemoteDataSource get() {
        // Each get() asks the provider for an ApiService and wraps it in a new
        // PointRemoteDataSource; no instance is reused here.
        return newInstance(dataSourceProvider.get());
    }

    public static GamificationRepository_Factory create(Provider<ApiService> dataSourceProvider) {
        return new GamificationRepository_Factory(dataSourceProvider);
    }

    /**
     * Direct construction path for generated code that already holds an ApiService.
     */
    public static PointRemoteDataSource newInstance(ApiService dataSource) {
        return new PointRemoteDataSource(dataSource);
    }
}
