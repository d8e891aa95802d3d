/*
 * Supplies GetLiveChannelMoreUseCase instances for Dagger. get() pulls a LiveRepository from the
 * stored provider and forwards it to newInstance, which calls the constructor. Nothing is cached,
 * so repeated calls return separate use cases.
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
public final class GetLiveChannelMoreUseCase_Factory implements Factory<GetLiveChannelMoreUseCase> {

    /**
     * Only queried when get() runs.
     */
    private final Provider<LiveRepository> liveRepositoryProvider;

    public GetLiveChannelMoreUseCase_Factory(Provider<LiveRepository> liveRepositoryProvider) {
        this.liveRepositoryProvider = liveRepositoryProvider;
    }

    public static GetLiveChannelMoreUseCase_Factory create(Provider<LiveRepository> liveRepositoryProvider) {
        return new GetLiveChannelMoreUseCase_Factory(liveRepositoryProvider);
    }

    /**
     * Builds the use case from an existing repository, with no provider needed.
     */
    public static GetLiveChannelMoreUseCase newInstance(LiveRepository liveRepository) {
        return new GetLiveChannelMoreUseCase(liveRepository);
    }

    @Override
    public GetLiveChannelMoreUseCase get() {
        return newInstance(liveRepositoryProvider.get());
    }
}
