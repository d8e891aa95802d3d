package com.cylara.aod.domain.useCase;

import com.cylara.aod.domain.AodRepository;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.w_2;
import wa.x_2;

/**
 * get() builds a new GetAodGenreUseCase on every call and asks the provider for the repository
 * each time.
 */
@x_2
@w_2
@e_2
public final class GetAodGenreUseCase_Factory implements h_2<GetAodGenreUseCase> {
    private final Provider<AodRepository> aodRepositoryProvider;

    public GetAodGenreUseCase_Factory(Provider<AodRepository> aodRepositoryProvider) {
        this.aodRepositoryProvider = aodRepositoryProvider;
    }

    @Override
    public GetAodGenreUseCase get() {
        return newInstance(aodRepositoryProvider.get());
    }

    public static GetAodGenreUseCase_Factory create(Provider<AodRepository> aodRepositoryProvider) {
        return new GetAodGenreUseCase_Factory(aodRepositoryProvider);
    }

    /**
     * This builds directly from a repository and ignores any provider.
     */
    public static GetAodGenreUseCase newInstance(AodRepository aodRepository) {
        return new GetAodGenreUseCase(aodRepository);
    }
}
