/*
 * Makes AodRemoveFavoriteUseCase objects. The factory keeps an AodRepository provider, and each
 * get resolves it and constructs a fresh use case through newInstance.
 */
package com.cylara.aod.domain.useCase;

import com.cylara.aod.domain.AodRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

/**
 * The qualifier and scope metadata annotations carry no values, so nothing in this class caches
 * the use case it returns.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AodRemoveFavoriteUseCase_Factory implements Factory<AodRemoveFavoriteUseCase> {
    private final Provider<AodRepository> aodRepositoryProvider;

    public AodRemoveFavoriteUseCase_Factory(Provider<AodRepository> aodRepositoryProvider) {
        this.aodRepositoryProvider = aodRepositoryProvider;
    }

    @Override
    public AodRemoveFavoriteUseCase get() {
        return newInstance(aodRepositoryProvider.get());
    }

    public static AodRemoveFavoriteUseCase_Factory create(
            Provider<AodRepository> aodRepositoryProvider) {
        return new AodRemoveFavoriteUseCase_Factory(aodRepositoryProvider);
    }

    public static AodRemoveFavoriteUseCase newInstance(AodRepository aodRepository) {
        return new AodRemoveFavoriteUseCase(aodRepository);
    }
}
