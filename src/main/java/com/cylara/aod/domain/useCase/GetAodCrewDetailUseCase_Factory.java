package com.cylara.aod.domain.useCase;

import com.cylara.aod.domain.AodRepository;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.w_2;
import wa.x_2;

/**
 * The repository is looked up on each get(). Two calls give two GetAodCrewDetailUseCase objects,
 * even if the repository is shared.
 */
@x_2
@w_2
@e_2
public final class GetAodCrewDetailUseCase_Factory implements h_2<GetAodCrewDetailUseCase> {
    private final Provider<AodRepository> aodRepositoryProvider;

    public GetAodCrewDetailUseCase_Factory(Provider<AodRepository> aodRepositoryProvider) {
        this.aodRepositoryProvider = aodRepositoryProvider;
    }

    @Override
    public GetAodCrewDetailUseCase get() {
        return newInstance(aodRepositoryProvider.get());
    }

    public static GetAodCrewDetailUseCase_Factory create(
            Provider<AodRepository> aodRepositoryProvider) {
        return new GetAodCrewDetailUseCase_Factory(aodRepositoryProvider);
    }

    /**
     * Builds the use case without a provider when the caller already holds a repository.
     */
    public static GetAodCrewDetailUseCase newInstance(AodRepository aodRepository) {
        return new GetAodCrewDetailUseCase(aodRepository);
    }
}
