/*
 * Makes GetAodGenreUseCase objects from a provider of AodRepository. get resolves the provider and
 * constructs a new use case with the result.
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
public final class GetAodGenreUseCase_Factory implements Factory<GetAodGenreUseCase> {
    /**
     * Final and set once. The factory keeps no other state, so whether the repository is reused is
     * up to this provider.
     */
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

    public static GetAodGenreUseCase newInstance(AodRepository aodRepository) {
        return new GetAodGenreUseCase(aodRepository);
    }
}
