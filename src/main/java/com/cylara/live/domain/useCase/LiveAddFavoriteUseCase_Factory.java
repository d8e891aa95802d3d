/*
 * Builds LiveAddFavoriteUseCase objects for Dagger. get() asks the held provider for a
 * LiveRepository and hands it to newInstance, which runs the constructor. Nothing is cached, so
 * every call creates a new use case.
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
public final class LiveAddFavoriteUseCase_Factory implements Factory<LiveAddFavoriteUseCase> {

    /**
     * Queried lazily, once per get() call.
     */
    private final Provider<LiveRepository> liveRepositoryProvider;

    public LiveAddFavoriteUseCase_Factory(Provider<LiveRepository> liveRepositoryProvider) {
        this.liveRepositoryProvider = liveRepositoryProvider;
    }

    public static LiveAddFavoriteUseCase_Factory create(Provider<LiveRepository> liveRepositoryProvider) {
        return new LiveAddFavoriteUseCase_Factory(liveRepositoryProvider);
    }

    /**
     * Static route that builds the use case from an existing repository, bypassing the provider.
     */
    public static LiveAddFavoriteUseCase newInstance(LiveRepository liveRepository) {
        return new LiveAddFavoriteUseCase(liveRepository);
    }

    @Override
    public LiveAddFavoriteUseCase get() {
        return newInstance(liveRepositoryProvider.get());
    }
}
