/*
 * Produces GetClipsUseCase instances for Dagger. get() takes a LiveRepository from the held
 * provider and hands it to newInstance, which calls the constructor. Each get() therefore returns
 * a new use case.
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
public final class GetClipsUseCase_Factory implements Factory<GetClipsUseCase> {

    /**
     * Resolved lazily, once per get() call.
     */
    private final Provider<LiveRepository> liveRepositoryProvider;

    public GetClipsUseCase_Factory(Provider<LiveRepository> liveRepositoryProvider) {
        this.liveRepositoryProvider = liveRepositoryProvider;
    }

    public static GetClipsUseCase_Factory create(Provider<LiveRepository> liveRepositoryProvider) {
        return new GetClipsUseCase_Factory(liveRepositoryProvider);
    }

    /**
     * Static path that builds the use case from a repository already in hand.
     */
    public static GetClipsUseCase newInstance(LiveRepository liveRepository) {
        return new GetClipsUseCase(liveRepository);
    }

    @Override
    public GetClipsUseCase get() {
        return newInstance(liveRepositoryProvider.get());
    }
}
