/*
 * Supplies AodAddFavoriteUseCase instances. create wraps a repository provider, and get asks it
 * for a repository and passes that to newInstance, which calls the constructor.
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
public final class AodAddFavoriteUseCase_Factory implements Factory<AodAddFavoriteUseCase> {
    private final Provider<AodRepository> aodRepositoryProvider;

    public AodAddFavoriteUseCase_Factory(Provider<AodRepository> aodRepositoryProvider) {
        this.aodRepositoryProvider = aodRepositoryProvider;
    }

    @Override
    public AodAddFavoriteUseCase get() {
        return newInstance(aodRepositoryProvider.get());
    }

    /**
     * Only stores the provider and does not call it, so no repository is requested until the first
     * get, and each later get requests one again.
     */
    public static AodAddFavoriteUseCase_Factory create(
            Provider<AodRepository> aodRepositoryProvider) {
        return new AodAddFavoriteUseCase_Factory(aodRepositoryProvider);
    }

    public static AodAddFavoriteUseCase newInstance(AodRepository aodRepository) {
        return new AodAddFavoriteUseCase(aodRepository);
    }
}
