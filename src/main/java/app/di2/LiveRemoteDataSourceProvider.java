/*
 * Supplies the live remote data source by calling LiveModule.provideLiveRemoteDataSource. The
 * static method does the work, and both instance accessors delegate to it with the stored module.
 */
package app.di2;

import com.cylara.live.data.dataSource.remote.LiveRemoteDataSource;
import com.cylara.live.data.dataSource.remote.LiveRemoteDataSourceImpl;

import java.util.Objects;

/**
 * Nothing is cached here. Each get() returns the remote data source that LiveModule provides.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.ScopeMetadata
@dagger.internal.QualifierMetadata
public final class LiveRemoteDataSourceProvider implements dagger.internal.Factory {
    public final LiveModule dependency;

    public LiveRemoteDataSourceProvider(LiveModule dependency) {
        this.dependency = dependency;
    }

    public static LiveRemoteDataSourceProvider create(LiveModule liveModule) {
        return new LiveRemoteDataSourceProvider(liveModule);
    }

    /**
     * A null module fails with NullPointerException before the module method is reached.
     */
    public static LiveRemoteDataSource provideRemoteDataSource(LiveModule liveModule) {
        // The module supplies the data source binding.
        Objects.requireNonNull(liveModule);
        return liveModule.provideLiveRemoteDataSource();
    }

    public LiveRemoteDataSource getRemoteDataSource() {
        return provideRemoteDataSource(dependency);
    }

    /**
     * Returns Object because the class implements the raw Factory type. LiveComponentImpl stores
     * it as a Provider<LiveRemoteDataSource>.
     */
    @java.lang.Override()
    public Object get() {
        return provideRemoteDataSource(dependency);
    }
}
