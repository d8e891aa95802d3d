/*
 * Builds GetLiveHomeMoreUseCase instances for Dagger. get() asks the stored provider for a
 * LiveRepository and passes it to newInstance, which runs the constructor. Every get() yields a
 * new use case; none is cached.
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
public final class GetLiveHomeMoreUseCase_Factory implements Factory<GetLiveHomeMoreUseCase> {

    /**
     * Resolved lazily, once per get().
     */
    private final Provider<LiveRepository> liveRepositoryProvider;

    public GetLiveHomeMoreUseCase_Factory(Provider<LiveRepository> liveRepositoryProvider) {
        this.liveRepositoryProvider = liveRepositoryProvider;
    }

    public static GetLiveHomeMoreUseCase_Factory create(Provider<LiveRepository> liveRepositoryProvider) {
        return new GetLiveHomeMoreUseCase_Factory(liveRepositoryProvider);
    }

    /**
     * Creates the use case directly from an existing repository.
     */
    public static GetLiveHomeMoreUseCase newInstance(LiveRepository liveRepository) {
        return new GetLiveHomeMoreUseCase(liveRepository);
    }

    @Override
    public GetLiveHomeMoreUseCase get() {
        return newInstance(liveRepositoryProvider.get());
    }
}
