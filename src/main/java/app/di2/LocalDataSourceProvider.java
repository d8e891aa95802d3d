package app.di2;

import com.cylara.live.data.dataSource.local.LiveLocalDataSource;
import com.cylara.live.data.dataSource.local.LiveLocalDataSourceImpl;

import java.util.Objects;

/**
 * Nothing is cached. Each get() returns a new LiveLocalDataSourceImpl, so repositories built from
 * this provider never share a local data source.
 */
@wa.e_2
@wa.w_2
@wa.x_2
public final class LocalDataSourceProvider implements wa.h_2 {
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

    @java.lang.Override()
    public Object get() {
        return provideLocalDataSource(dependency);
    }
}
