/*
 * Supplies GetLiveHomeChannelUseCase objects for Dagger. get() draws a LiveRepository from the
 * held provider and forwards it to newInstance, which calls the constructor. Since the factory
 * keeps nothing, each call creates a separate use case.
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
public final class GetLiveHomeChannelUseCase_Factory implements Factory<GetLiveHomeChannelUseCase> {

    /**
     * Queried only when get() is called.
     */
    private final Provider<LiveRepository> liveRepositoryProvider;

    public GetLiveHomeChannelUseCase_Factory(Provider<LiveRepository> liveRepositoryProvider) {
        this.liveRepositoryProvider = liveRepositoryProvider;
    }

    public static GetLiveHomeChannelUseCase_Factory create(Provider<LiveRepository> liveRepositoryProvider) {
        return new GetLiveHomeChannelUseCase_Factory(liveRepositoryProvider);
    }

    /**
     * Static path that builds the use case from a repository already in hand.
     */
    public static GetLiveHomeChannelUseCase newInstance(LiveRepository liveRepository) {
        return new GetLiveHomeChannelUseCase(liveRepository);
    }

    @Override
    public GetLiveHomeChannelUseCase get() {
        return newInstance(liveRepositoryProvider.get());
    }
}
