/*
 * Builds GetAodCrewDetailUseCase objects. get takes one AodRepository from the held provider and
 * passes it to newInstance, which calls the use case constructor.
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
public final class GetAodCrewDetailUseCase_Factory implements Factory<GetAodCrewDetailUseCase> {
    /**
     * The factory's only state. It is final, and the factory never caches either the repository or
     * the use case.
     */
    private final Provider<AodRepository> aodRepositoryProvider;

    public GetAodCrewDetailUseCase_Factory(Provider<AodRepository> aodRepositoryProvider) {
        this.aodRepositoryProvider = aodRepositoryProvider;
    }

    @Override
    public GetAodCrewDetailUseCase get() {
        return newInstance(aodRepositoryProvider.get());
    }

    /**
     * Does not call the provider.
     */
    public static GetAodCrewDetailUseCase_Factory create(
            Provider<AodRepository> aodRepositoryProvider) {
        return new GetAodCrewDetailUseCase_Factory(aodRepositoryProvider);
    }

    public static GetAodCrewDetailUseCase newInstance(AodRepository aodRepository) {
        return new GetAodCrewDetailUseCase(aodRepository);
    }
}
