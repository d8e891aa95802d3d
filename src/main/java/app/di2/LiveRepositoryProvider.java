/*
 * Assembles a LiveRepository by asking its two data-source providers for instances and passing
 * both to LiveModule.provideLiveRepository. Because get() calls both providers every time, each
 * repository request also makes a data source request. With LocalDataSourceProvider, that means a
 * new LiveLocalDataSourceImpl each time.
 */
package app.di2;

import com.cylara.live.data.dataSource.local.LiveLocalDataSource;
import com.cylara.live.data.dataSource.remote.LiveRemoteDataSource;
import com.cylara.live.domain.LiveRepository;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@dagger.internal.ScopeMetadata
@dagger.internal.QualifierMetadata
public final class LiveRepositoryProvider implements dagger.internal.Factory<LiveRepository> {
    public final LiveModule dependency;

    public final Provider<LiveRemoteDataSource> remoteDataSourceProvider;

    public final Provider<LiveLocalDataSource> localDataSourceProvider;

    public LiveRepositoryProvider(LiveModule dependency, Provider<LiveRemoteDataSource> remoteDataSourceProvider, Provider<LiveLocalDataSource> localDataSourceProvider) {
        this.dependency = dependency;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.localDataSourceProvider = localDataSourceProvider;
    }

    public static LiveRepositoryProvider create(LiveModule liveModule, Provider<LiveRemoteDataSource> remoteDataSourceProvider, Provider<LiveLocalDataSource> localDataSourceProvider) {
        return new LiveRepositoryProvider(liveModule, remoteDataSourceProvider, localDataSourceProvider);
    }

    /**
     * Static form that takes ready-made data sources. Remote is passed before local, in the module
     * method's parameter order.
     */
    public static LiveRepository provideLiveRepository(LiveModule liveModule, LiveRemoteDataSource remoteDataSource, LiveLocalDataSource localDataSource) {
        return liveModule.provideLiveRepository(remoteDataSource, localDataSource);
    }

    @java.lang.Override()
    public LiveRepository get() {
        // Remote is requested before local. If either provider throws, the call ends before the
        // module runs.
        return dependency.provideLiveRepository(remoteDataSourceProvider.get(), localDataSourceProvider.get());
    }
}
