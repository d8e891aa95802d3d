/*
 * Produces GetLiveTvHomeUseCase objects for Dagger. get() obtains a LiveRepository from the
 * provider and forwards it to newInstance, which invokes the constructor. Because nothing is
 * cached, repeated calls return separate use cases.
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
public final class GetLiveTvHomeUseCase_Factory implements Factory<GetLiveTvHomeUseCase> {

    /**
     * Consulted once for every get() call.
     */
    private final Provider<LiveRepository> liveRepositoryProvider;

    public GetLiveTvHomeUseCase_Factory(Provider<LiveRepository> liveRepositoryProvider) {
        this.liveRepositoryProvider = liveRepositoryProvider;
    }

    public static GetLiveTvHomeUseCase_Factory create(Provider<LiveRepository> liveRepositoryProvider) {
        return new GetLiveTvHomeUseCase_Factory(liveRepositoryProvider);
    }

    /**
     * Direct constructor path for a repository already held.
     */
    public static GetLiveTvHomeUseCase newInstance(LiveRepository liveRepository) {
        return new GetLiveTvHomeUseCase(liveRepository);
    }

    @Override
    public GetLiveTvHomeUseCase get() {
        return newInstance(liveRepositoryProvider.get());
    }
}
