package com.cylara.aod.domain.useCase;

import com.cylara.aod.domain.AodRepository;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.w_2;
import wa.x_2;

/**
 * Stores the provider and calls it lazily. No repository is requested until get(), which then
 * builds a new GetAodCastCrewListUseCase.
 */
@x_2
@w_2
@e_2
public final class GetAodCastCrewListUseCase_Factory implements h_2<GetAodCastCrewListUseCase> {
    private final Provider<AodRepository> aodRepositoryProvider;

    public GetAodCastCrewListUseCase_Factory(Provider<AodRepository> aodRepositoryProvider) {
        this.aodRepositoryProvider = aodRepositoryProvider;
    }

    @Override
    public GetAodCastCrewListUseCase get() {
        return newInstance(aodRepositoryProvider.get());
    }

    public static GetAodCastCrewListUseCase_Factory create(
            Provider<AodRepository> aodRepositoryProvider) {
        return new GetAodCastCrewListUseCase_Factory(aodRepositoryProvider);
    }

    /**
     * Creates the use case directly, bypassing the stored provider.
     */
    public static GetAodCastCrewListUseCase newInstance(AodRepository aodRepository) {
        return new GetAodCastCrewListUseCase(aodRepository);
    }
}
