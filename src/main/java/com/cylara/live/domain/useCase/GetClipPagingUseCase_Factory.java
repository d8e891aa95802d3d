/*
 * Supplies GetClipPagingUseCase objects for Dagger. get() obtains a LiveRepository from the
 * provider and passes it to newInstance, which runs the constructor. Each call builds a new use
 * case, since the factory stores none.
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
public final class GetClipPagingUseCase_Factory implements Factory<GetClipPagingUseCase> {

    /**
     * Consulted on every get() rather than at construction.
     */
    private final Provider<LiveRepository> liveRepositoryProvider;

    public GetClipPagingUseCase_Factory(Provider<LiveRepository> liveRepositoryProvider) {
        this.liveRepositoryProvider = liveRepositoryProvider;
    }

    public static GetClipPagingUseCase_Factory create(Provider<LiveRepository> liveRepositoryProvider) {
        return new GetClipPagingUseCase_Factory(liveRepositoryProvider);
    }

    /**
     * Direct constructor path for callers that already hold a repository.
     */
    public static GetClipPagingUseCase newInstance(LiveRepository liveRepository) {
        return new GetClipPagingUseCase(liveRepository);
    }

    @Override
    public GetClipPagingUseCase get() {
        return newInstance(liveRepositoryProvider.get());
    }
}
