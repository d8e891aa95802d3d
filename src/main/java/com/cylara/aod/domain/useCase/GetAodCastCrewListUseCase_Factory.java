/*
 * Supplies GetAodCastCrewListUseCase objects, resolving an AodRepository from its provider on each
 * get and passing it to the constructor through newInstance.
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
public final class GetAodCastCrewListUseCase_Factory implements Factory<GetAodCastCrewListUseCase> {
    private final Provider<AodRepository> aodRepositoryProvider;

    public GetAodCastCrewListUseCase_Factory(Provider<AodRepository> aodRepositoryProvider) {
        this.aodRepositoryProvider = aodRepositoryProvider;
    }

    /**
     * Calls aodRepositoryProvider.get() first, so any exception from building the repository is
     * thrown before the use case is constructed.
     */
    @Override
    public GetAodCastCrewListUseCase get() {
        return newInstance(aodRepositoryProvider.get());
    }

    /**
     * Stores the provider only; nothing is resolved until get.
     */
    public static GetAodCastCrewListUseCase_Factory create(
            Provider<AodRepository> aodRepositoryProvider) {
        return new GetAodCastCrewListUseCase_Factory(aodRepositoryProvider);
    }

    public static GetAodCastCrewListUseCase newInstance(AodRepository aodRepository) {
        return new GetAodCastCrewListUseCase(aodRepository);
    }
}
