/*
 * Creates GetLiveContentDetailUseCase instances for Dagger. get() obtains a LiveRepository from
 * the provider and hands it to newInstance, which calls the constructor. Each call builds a fresh
 * use case, since nothing is kept between calls.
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
public final class GetLiveContentDetailUseCase_Factory implements Factory<GetLiveContentDetailUseCase> {

    /**
     * Consulted lazily, once for every get().
     */
    private final Provider<LiveRepository> liveRepositoryProvider;

    public GetLiveContentDetailUseCase_Factory(Provider<LiveRepository> liveRepositoryProvider) {
        this.liveRepositoryProvider = liveRepositoryProvider;
    }

    public static GetLiveContentDetailUseCase_Factory create(Provider<LiveRepository> liveRepositoryProvider) {
        return new GetLiveContentDetailUseCase_Factory(liveRepositoryProvider);
    }

    /**
     * Builds the use case from a given repository, skipping the provider.
     */
    public static GetLiveContentDetailUseCase newInstance(LiveRepository liveRepository) {
        return new GetLiveContentDetailUseCase(liveRepository);
    }

    @Override
    public GetLiveContentDetailUseCase get() {
        return newInstance(liveRepositoryProvider.get());
    }
}
