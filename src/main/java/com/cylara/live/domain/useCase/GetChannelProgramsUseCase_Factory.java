/*
 * Creates GetChannelProgramsUseCase instances for Dagger. get() draws a LiveRepository from the
 * held provider and forwards it to newInstance, which calls the constructor. Nothing is cached, so
 * every get() builds a fresh use case.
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
public final class GetChannelProgramsUseCase_Factory implements Factory<GetChannelProgramsUseCase> {

    /**
     * Not touched until get() is called.
     */
    private final Provider<LiveRepository> liveRepositoryProvider;

    public GetChannelProgramsUseCase_Factory(Provider<LiveRepository> liveRepositoryProvider) {
        this.liveRepositoryProvider = liveRepositoryProvider;
    }

    public static GetChannelProgramsUseCase_Factory create(Provider<LiveRepository> liveRepositoryProvider) {
        return new GetChannelProgramsUseCase_Factory(liveRepositoryProvider);
    }

    /**
     * Builds the use case straight from a repository, bypassing the provider.
     */
    public static GetChannelProgramsUseCase newInstance(LiveRepository liveRepository) {
        return new GetChannelProgramsUseCase(liveRepository);
    }

    @Override
    public GetChannelProgramsUseCase get() {
        return newInstance(liveRepositoryProvider.get());
    }
}
