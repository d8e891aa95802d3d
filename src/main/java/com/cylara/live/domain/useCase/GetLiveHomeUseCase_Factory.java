/*
 * Creates GetLiveHomeUseCase objects for Dagger. get() takes a LiveRepository from the held
 * provider and hands it to newInstance, which calls the constructor. No instance is stored, so
 * each call builds a new one.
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
public final class GetLiveHomeUseCase_Factory implements Factory<GetLiveHomeUseCase> {

    /**
     * Read at each get(), not at construction.
     */
    private final Provider<LiveRepository> liveRepositoryProvider;

    public GetLiveHomeUseCase_Factory(Provider<LiveRepository> liveRepositoryProvider) {
        this.liveRepositoryProvider = liveRepositoryProvider;
    }

    public static GetLiveHomeUseCase_Factory create(Provider<LiveRepository> liveRepositoryProvider) {
        return new GetLiveHomeUseCase_Factory(liveRepositoryProvider);
    }

    /**
     * Builds the use case from a given repository without a provider.
     */
    public static GetLiveHomeUseCase newInstance(LiveRepository liveRepository) {
        return new GetLiveHomeUseCase(liveRepository);
    }

    @Override
    public GetLiveHomeUseCase get() {
        return newInstance(liveRepositoryProvider.get());
    }
}
