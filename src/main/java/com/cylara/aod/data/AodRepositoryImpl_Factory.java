/*
 * Builds AodRepositoryImpl objects for Dagger. The factory holds a provider of the remote data
 * source, and get pulls one data source from it and passes it to the repository constructor.
 */
package com.cylara.aod.data;

import com.cylara.aod.data.dataSource.remote.AodRemoteDataSource;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AodRepositoryImpl_Factory implements Factory<AodRepositoryImpl> {
    private final Provider<AodRemoteDataSource> aodRemoteDataSourceProvider;

    public AodRepositoryImpl_Factory(Provider<AodRemoteDataSource> aodRemoteDataSourceProvider) {
        this.aodRemoteDataSourceProvider = aodRemoteDataSourceProvider;
    }

    /**
     * No instance is kept, so every get call calls the provider again and constructs a new
     * repository.
     */
    @Override
    public AodRepositoryImpl get() {
        return newInstance(aodRemoteDataSourceProvider.get());
    }

    public static AodRepositoryImpl_Factory create(
            Provider<AodRemoteDataSource> aodRemoteDataSourceProvider) {
        return new AodRepositoryImpl_Factory(aodRemoteDataSourceProvider);
    }

    public static AodRepositoryImpl newInstance(AodRemoteDataSource aodRemoteDataSource) {
        return new AodRepositoryImpl(aodRemoteDataSource);
    }
}
