/*
 * Builds GetLiveChannelProgramUseCase objects for Dagger. On each get(), a LiveRepository is
 * fetched from the held provider and passed to newInstance, which runs the constructor. The
 * factory stores no result, so every call yields a new use case.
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
public final class GetLiveChannelProgramUseCase_Factory implements Factory<GetLiveChannelProgramUseCase> {

    /**
     * Resolved per get() call, not at construction.
     */
    private final Provider<LiveRepository> liveRepositoryProvider;

    public GetLiveChannelProgramUseCase_Factory(Provider<LiveRepository> liveRepositoryProvider) {
        this.liveRepositoryProvider = liveRepositoryProvider;
    }

    public static GetLiveChannelProgramUseCase_Factory create(Provider<LiveRepository> liveRepositoryProvider) {
        return new GetLiveChannelProgramUseCase_Factory(liveRepositoryProvider);
    }

    /**
     * Direct constructor route for a repository the caller already has.
     */
    public static GetLiveChannelProgramUseCase newInstance(LiveRepository liveRepository) {
        return new GetLiveChannelProgramUseCase(liveRepository);
    }

    @Override
    public GetLiveChannelProgramUseCase get() {
        return newInstance(liveRepositoryProvider.get());
    }
}
