package com.cylara.aod.domain.useCase;

import com.cylara.aod.domain.AodRepository;

import javax.inject.Provider;

import wa.e_2;
import wa.h_2;
import wa.w_2;
import wa.x_2;

/**
 * get() asks the provider each time and wraps the result in a new GetAodCategoryUseCase; no
 * instance is reused.
 */
@x_2
@w_2
@e_2
public final class GetAodCategoryUseCase_Factory implements h_2<GetAodCategoryUseCase> {
    private final Provider<AodRepository> aodRepositoryProvider;

    public GetAodCategoryUseCase_Factory(Provider<AodRepository> aodRepositoryProvider) {
        this.aodRepositoryProvider = aodRepositoryProvider;
    }

    @Override
    public GetAodCategoryUseCase get() {
        return newInstance(aodRepositoryProvider.get());
    }

    /**
     * This only wraps the provider. Creating the factory requests no repository.
     */
    public static GetAodCategoryUseCase_Factory create(
            Provider<AodRepository> aodRepositoryProvider) {
        return new GetAodCategoryUseCase_Factory(aodRepositoryProvider);
    }

    public static GetAodCategoryUseCase newInstance(AodRepository aodRepository) {
        return new GetAodCategoryUseCase(aodRepository);
    }
}
