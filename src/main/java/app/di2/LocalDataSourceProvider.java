/*
 * Builds the live local data source. Each call through get(), getLocalDataSource or the static
 * method constructs a new LiveLocalDataSourceImpl, and the module is only checked for null.
 */
package app.di2;

import com.cylara.live.data.dataSource.local.LiveLocalDataSource;
import com.cylara.live.data.dataSource.local.LiveLocalDataSourceImpl;

import java.util.Objects;

@dagger.internal.DaggerGenerated
@dagger.internal.ScopeMetadata
@dagger.internal.QualifierMetadata
public final class LocalDataSourceProvider implements dagger.internal.Factory {
    public final LiveModule dependency;

    public LocalDataSourceProvider(LiveModule dependency) {
        this.dependency = dependency;
    }

    public static LocalDataSourceProvider create(LiveModule liveModule) {
        return new LocalDataSourceProvider(liveModule);
    }

    public static LiveLocalDataSource provideLocalDataSource(LiveModule liveModule) {
        // The module only has to be present; the data source needs nothing from it.
        Objects.requireNonNull(liveModule);
        return new LiveLocalDataSourceImpl();
    }

    public LiveLocalDataSource getLocalDataSource() {
        return provideLocalDataSource(dependency);
    }

    /**
     * Raw Factory, so the result is an Object. Wiring code stores this class as a
     * Provider<LiveLocalDataSource>, and since nothing caches it, every repository build gets its
     * own local data source.
     */
    @java.lang.Override()
    public Object get() {
        return provideLocalDataSource(dependency);
    }
}
