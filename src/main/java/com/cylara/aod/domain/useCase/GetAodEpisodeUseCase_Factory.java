/*
 * Produces GetAodEpisodeUseCase objects. The factory stores a repository provider and resolves it
 * once per get call before constructing the use case.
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
public final class GetAodEpisodeUseCase_Factory implements Factory<GetAodEpisodeUseCase> {
    private final Provider<AodRepository> aodRepositoryProvider;

    public GetAodEpisodeUseCase_Factory(Provider<AodRepository> aodRepositoryProvider) {
        this.aodRepositoryProvider = aodRepositoryProvider;
    }

    @Override
    public GetAodEpisodeUseCase get() {
        return newInstance(aodRepositoryProvider.get());
    }

    public static GetAodEpisodeUseCase_Factory create(
            Provider<AodRepository> aodRepositoryProvider) {
        return new GetAodEpisodeUseCase_Factory(aodRepositoryProvider);
    }

    /**
     * Static entry that builds the use case straight from a repository, bypassing the provider;
     * get delegates here after resolving one.
     */
    public static GetAodEpisodeUseCase newInstance(AodRepository aodRepository) {
        return new GetAodEpisodeUseCase(aodRepository);
    }
}
