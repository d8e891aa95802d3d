/*
 * Provides GetAodCategoryUseCase objects by combining a stored repository provider with the static
 * newInstance, which runs the constructor.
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
public final class GetAodCategoryUseCase_Factory implements Factory<GetAodCategoryUseCase> {
    private final Provider<AodRepository> aodRepositoryProvider;

    public GetAodCategoryUseCase_Factory(Provider<AodRepository> aodRepositoryProvider) {
        this.aodRepositoryProvider = aodRepositoryProvider;
    }

    /**
     * Each call resolves the repository again and returns a distinct use case, since no result is
     * stored.
     */
    @Override
    public GetAodCategoryUseCase get() {
        return newInstance(aodRepositoryProvider.get());
    }

    /**
     * Equivalent to calling the constructor; it only stores the provider.
     */
    public static GetAodCategoryUseCase_Factory create(
            Provider<AodRepository> aodRepositoryProvider) {
        return new GetAodCategoryUseCase_Factory(aodRepositoryProvider);
    }

    public static GetAodCategoryUseCase newInstance(AodRepository aodRepository) {
        return new GetAodCategoryUseCase(aodRepository);
    }
}
