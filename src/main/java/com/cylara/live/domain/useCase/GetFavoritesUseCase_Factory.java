/*
 * Creates GetFavoritesUseCase objects for Dagger. get() asks the provider for a LiveRepository and
 * passes it to newInstance, which invokes the constructor. Because the factory keeps no instance,
 * each call produces a new use case.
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
public final class GetFavoritesUseCase_Factory implements Factory<GetFavoritesUseCase> {

    /**
     * Read on each get(), never during construction.
     */
    private final Provider<LiveRepository> liveRepositoryProvider;

    public GetFavoritesUseCase_Factory(Provider<LiveRepository> liveRepositoryProvider) {
        this.liveRepositoryProvider = liveRepositoryProvider;
    }

    public static GetFavoritesUseCase_Factory create(Provider<LiveRepository> liveRepositoryProvider) {
        return new GetFavoritesUseCase_Factory(liveRepositoryProvider);
    }

    /**
     * Lets callers build the use case directly from a repository.
     */
    public static GetFavoritesUseCase newInstance(LiveRepository liveRepository) {
        return new GetFavoritesUseCase(liveRepository);
    }

    @Override
    public GetFavoritesUseCase get() {
        return newInstance(liveRepositoryProvider.get());
    }
}
