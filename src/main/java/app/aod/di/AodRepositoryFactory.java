/*
 * Supplies the AodRepository by resolving a remote data source from its provider and passing it to
 * AodDataModule.provideRepository. It links the data source factory to every use case factory that
 * asks for a repository.
 */
package app.aod.di;

import com.cylara.aod.data.dataSource.remote.AodRemoteDataSource;
import com.cylara.aod.domain.AodRepository;

import javax.inject.Provider;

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
public final class AodRepositoryFactory implements Factory<AodRepository> {
    public final AodDataModule module;

    // Resolved only inside get(), so the data source is requested when the repository is.
    public final Provider<AodRemoteDataSource> remoteDataSourceProvider;

    public AodRepositoryFactory(AodDataModule module,
                                Provider<AodRemoteDataSource> remoteDataSourceProvider) {
        this.module = module;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public AodRepository get() {
        // Nothing is cached here, so each call resolves a data source and asks the module for a
        // repository again.
        return provideRepository(module, remoteDataSourceProvider.get());
    }

    public static AodRepositoryFactory create(AodDataModule module,
                                              Provider<AodRemoteDataSource> remoteDataSourceProvider) {
        return new AodRepositoryFactory(module, remoteDataSourceProvider);
    }

    // Static path taking a data source that is already resolved.
    public static AodRepository provideRepository(AodDataModule instance,
                                                  AodRemoteDataSource remoteDataSource) {
        return instance.provideRepository(remoteDataSource);
    }
}
