/*
 * Supplies GetLockContentUseCase instances for Dagger. get() fetches a LiveRepository from the
 * stored provider and passes it to newInstance, which calls the constructor. The factory keeps no
 * result, so each get() yields a fresh use case.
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
public final class GetLockContentUseCase_Factory implements Factory<GetLockContentUseCase> {

    /**
     * Only resolved when get() runs.
     */
    private final Provider<LiveRepository> liveRepositoryProvider;

    public GetLockContentUseCase_Factory(Provider<LiveRepository> liveRepositoryProvider) {
        this.liveRepositoryProvider = liveRepositoryProvider;
    }

    public static GetLockContentUseCase_Factory create(Provider<LiveRepository> liveRepositoryProvider) {
        return new GetLockContentUseCase_Factory(liveRepositoryProvider);
    }

    /**
     * Lets callers build the use case directly from a repository they already hold.
     */
    public static GetLockContentUseCase newInstance(LiveRepository liveRepository) {
        return new GetLockContentUseCase(liveRepository);
    }

    @Override
    public GetLockContentUseCase get() {
        return newInstance(liveRepositoryProvider.get());
    }
}
