/*
 * Creates AodAddPlayListUseCase objects from a provider of AodRepository. get fetches a repository
 * on each call and hands it to the static newInstance.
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
public final class AodAddPlayListUseCase_Factory implements Factory<AodAddPlayListUseCase> {
    private final Provider<AodRepository> aodRepositoryProvider;

    public AodAddPlayListUseCase_Factory(Provider<AodRepository> aodRepositoryProvider) {
        this.aodRepositoryProvider = aodRepositoryProvider;
    }

    @Override
    public AodAddPlayListUseCase get() {
        return newInstance(aodRepositoryProvider.get());
    }

    public static AodAddPlayListUseCase_Factory create(
            Provider<AodRepository> aodRepositoryProvider) {
        return new AodAddPlayListUseCase_Factory(aodRepositoryProvider);
    }

    /**
     * Skips the provider entirely, so a caller that already holds a repository can build the use
     * case directly, as get does after resolving one.
     */
    public static AodAddPlayListUseCase newInstance(AodRepository aodRepository) {
        return new AodAddPlayListUseCase(aodRepository);
    }
}
