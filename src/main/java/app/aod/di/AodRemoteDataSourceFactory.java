/*
 * Supplies the AOD remote data source by constructing AodRemoteDataSourceImpl directly. Nothing is
 * cached, so each call to get(), getDataSource() or provideRemoteDataSource() yields a new
 * instance.
 */
package app.aod.di;

import com.cylara.aod.data.dataSource.remote.AodRemoteDataSource;
import com.cylara.aod.data.dataSource.remote.AodRemoteDataSourceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AodRemoteDataSourceFactory implements Factory {
    public final AodDataModule module;

    public AodRemoteDataSourceFactory(AodDataModule module) {
        this.module = module;
    }

    // Because Factory is used raw, this returns Object; getDataSource() returns the same kind of
    // value typed as AodRemoteDataSource.
    @Override
    public Object get() {
        return provideRemoteDataSource(module);
    }

    public AodRemoteDataSource getDataSource() {
        return provideRemoteDataSource(module);
    }

    public static AodRemoteDataSourceFactory create(AodDataModule module) {
        return new AodRemoteDataSourceFactory(module);
    }

    // Takes no provider, so this data source needs no injected dependencies to be built.
    public static AodRemoteDataSource provideRemoteDataSource(AodDataModule instance) {
        return new AodRemoteDataSourceImpl();
    }
}
