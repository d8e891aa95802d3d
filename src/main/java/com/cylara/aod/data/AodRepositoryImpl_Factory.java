package com.cylara.aod.data;

import com.cylara.aod.data.dataSource.remote.AodRemoteDataSource;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.w_2;
import wa.x_2;

/**
 * Each get() looks up the data source again and returns a new AodRepositoryImpl. Nothing in this
 * factory keeps an instance.
 */
@x_2
@w_2
@e_2
public final class AodRepositoryImpl_Factory implements h_2<AodRepositoryImpl> {
    private final Provider<AodRemoteDataSource> aodRemoteDataSourceProvider;

    public AodRepositoryImpl_Factory(Provider<AodRemoteDataSource> aodRemoteDataSourceProvider) {
        this.aodRemoteDataSourceProvider = aodRemoteDataSourceProvider;
    }

    @Override
    public AodRepositoryImpl get() {
        return newInstance(aodRemoteDataSourceProvider.get());
    }

    public static AodRepositoryImpl_Factory create(
            Provider<AodRemoteDataSource> aodRemoteDataSourceProvider) {
        return new AodRepositoryImpl_Factory(aodRemoteDataSourceProvider);
    }

    /**
     * Builds the repository directly from a data source the caller already holds.
     */
    public static AodRepositoryImpl newInstance(AodRemoteDataSource aodRemoteDataSource) {
        return new AodRepositoryImpl(aodRemoteDataSource);
    }
}
