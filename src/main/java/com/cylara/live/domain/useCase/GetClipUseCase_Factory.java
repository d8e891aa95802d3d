/*
 * Builds GetClipUseCase objects for Dagger. get() fetches a LiveRepository from the stored
 * provider and passes it to newInstance, which calls the constructor. No instance is cached
 * between calls.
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
public final class GetClipUseCase_Factory implements Factory<GetClipUseCase> {

    /**
     * Queried once for each get().
     */
    private final Provider<LiveRepository> liveRepositoryProvider;

    public GetClipUseCase_Factory(Provider<LiveRepository> liveRepositoryProvider) {
        this.liveRepositoryProvider = liveRepositoryProvider;
    }

    public static GetClipUseCase_Factory create(Provider<LiveRepository> liveRepositoryProvider) {
        return new GetClipUseCase_Factory(liveRepositoryProvider);
    }

    /**
     * Creates the use case from a given repository without a provider.
     */
    public static GetClipUseCase newInstance(LiveRepository liveRepository) {
        return new GetClipUseCase(liveRepository);
    }

    @Override
    public GetClipUseCase get() {
        return newInstance(liveRepositoryProvider.get());
    }
}
