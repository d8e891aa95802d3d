/*
 * Produces AodDeletePlayListUseCase objects by resolving an AodRepository from the stored provider
 * on every get and passing it to the use case constructor.
 */
package com.cylara.aod.domain.useCase;

import com.cylara.aod.domain.AodRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AodDeletePlayListUseCase_Factory implements Factory<AodDeletePlayListUseCase> {
    /**
     * Set once in the constructor and final. Whether get receives the same repository each time
     * depends on this provider, since the factory itself keeps no instance.
     */
    private final Provider<AodRepository> aodRepositoryProvider;

    public AodDeletePlayListUseCase_Factory(Provider<AodRepository> aodRepositoryProvider) {
        this.aodRepositoryProvider = aodRepositoryProvider;
    }

    @Override
    public AodDeletePlayListUseCase get() {
        return newInstance(aodRepositoryProvider.get());
    }

    public static AodDeletePlayListUseCase_Factory create(
            Provider<AodRepository> aodRepositoryProvider) {
        return new AodDeletePlayListUseCase_Factory(aodRepositoryProvider);
    }

    public static AodDeletePlayListUseCase newInstance(AodRepository aodRepository) {
        return new AodDeletePlayListUseCase(aodRepository);
    }
}
