/*
 * Supplies LiveRepositoryImpl instances for Dagger by pairing a remote and a local data source.
 * Each get() pulls one object from each provider and passes both to newInstance, which forwards
 * them to the constructor. No instance is kept, so every call builds a new repository.
 */
package com.cylara.live.data;

import com.cylara.live.data.dataSource.local.LiveLocalDataSource;
import com.cylara.live.data.dataSource.remote.LiveRemoteDataSource;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveRepositoryImpl_Factory implements Factory<LiveRepositoryImpl> {
    /**
     * Read first on every get(), before the local provider.
     */
    private final Provider<LiveRemoteDataSource> liveRemoteDataSourceProvider;

    /**
     * Second constructor argument; its provider is read after the remote one.
     */
    private final Provider<LiveLocalDataSource> liveLocalDataSourceProvider;

    public LiveRepositoryImpl_Factory(Provider<LiveRemoteDataSource> liveRemoteDataSourceProvider,
                                      Provider<LiveLocalDataSource> liveLocalDataSourceProvider) {
        this.liveRemoteDataSourceProvider = liveRemoteDataSourceProvider;
        this.liveLocalDataSourceProvider = liveLocalDataSourceProvider;
    }

    public static LiveRepositoryImpl_Factory create(
            Provider<LiveRemoteDataSource> liveRemoteDataSourceProvider,
            Provider<LiveLocalDataSource> liveLocalDataSourceProvider) {
        return new LiveRepositoryImpl_Factory(liveRemoteDataSourceProvider, liveLocalDataSourceProvider);
    }

    /**
     * The argument order must match the LiveRepositoryImpl constructor, remote first and local
     * second, or the call will not compile since the two types differ.
     */
    public static LiveRepositoryImpl newInstance(LiveRemoteDataSource liveRemoteDataSource,
                                                 LiveLocalDataSource liveLocalDataSource) {
        return new LiveRepositoryImpl(liveRemoteDataSource, liveLocalDataSource);
    }

    @Override
    public LiveRepositoryImpl get() {
        return newInstance(liveRemoteDataSourceProvider.get(), liveLocalDataSourceProvider.get());
    }
}
