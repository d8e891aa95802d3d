/*
 * Produces GetLiveCurrentProgramUseCase objects for Dagger. get() fetches a LiveRepository from
 * the stored provider and passes it to newInstance, which invokes the constructor. No instance is
 * cached, so each get() returns a new use case.
 */
package com.cylara.live.domain.useCase;

import com.cylara.live.domain.LiveRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetLiveCurrentProgramUseCase_Factory implements Factory<GetLiveCurrentProgramUseCase> {

    /**
     * Read on every get() rather than when the factory is built.
     */
    private final Provider<LiveRepository> liveRepositoryProvider;

    public GetLiveCurrentProgramUseCase_Factory(Provider<LiveRepository> liveRepositoryProvider) {
        this.liveRepositoryProvider = liveRepositoryProvider;
    }

    public static GetLiveCurrentProgramUseCase_Factory create(Provider<LiveRepository> liveRepositoryProvider) {
        return new GetLiveCurrentProgramUseCase_Factory(liveRepositoryProvider);
    }

    /**
     * Lets callers build the use case from a repository without a provider.
     */
    public static GetLiveCurrentProgramUseCase newInstance(LiveRepository liveRepository) {
        return new GetLiveCurrentProgramUseCase(liveRepository);
    }

    @Override
    public GetLiveCurrentProgramUseCase get() {
        return newInstance(liveRepositoryProvider.get());
    }
}
