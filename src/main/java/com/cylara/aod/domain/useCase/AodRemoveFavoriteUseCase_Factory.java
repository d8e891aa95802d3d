package com.cylara.aod.domain.useCase;

import com.cylara.aod.domain.AodRepository;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.w_2;
import wa.x_2;

/**
 * The provider is not checked at construction. A null provider fails on the first get(), and each
 * get() builds a new use case.
 */
@x_2
@w_2
@e_2
public final class AodRemoveFavoriteUseCase_Factory implements h_2<AodRemoveFavoriteUseCase> {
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

    /**
     * Offers direct construction from a repository the caller already has, without a provider
     * lookup.
     */
    public static AodRemoveFavoriteUseCase newInstance(AodRepository aodRepository) {
        return new AodRemoveFavoriteUseCase(aodRepository);
    }
}
