package app.di2;

import com.cylara.live.data.dataSource.remote.LiveRemoteDataSource;
import com.cylara.live.data.dataSource.remote.LiveRemoteDataSourceImpl;

import java.util.Objects;

/**
 * Nothing is cached. Each get() returns a new LiveRemoteDataSourceImpl, so repositories built from
 * this provider never share a remote data source.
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

    public static LiveRemoteDataSource provideRemoteDataSource(LiveModule liveModule) {
        // The module only has to be present; the data source needs nothing from it.
        Objects.requireNonNull(liveModule);
        return new LiveRemoteDataSourceImpl();
    }

    /**
     * Gives the same result as get(); get() is the untyped form that returns Object.
     */
    public LiveRemoteDataSource getRemoteDataSource() {
        return provideRemoteDataSource(dependency);
    }

    @java.lang.Override()
    public Object get() {
        return provideRemoteDataSource(dependency);
    }
}
