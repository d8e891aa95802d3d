/*
 * Produces CheckPasswordLockContentUseCase objects for Dagger. On each get(), it fetches a
 * LiveRepository from the stored provider and hands it to newInstance, which calls the
 * constructor. Because nothing is stored, repeated get() calls return distinct use cases that may
 * share one repository.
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
public final class CheckPasswordLockContentUseCase_Factory implements Factory<CheckPasswordLockContentUseCase> {

    /**
     * Read lazily, once per get().
     */
    private final Provider<LiveRepository> liveRepositoryProvider;

    public CheckPasswordLockContentUseCase_Factory(Provider<LiveRepository> liveRepositoryProvider) {
        this.liveRepositoryProvider = liveRepositoryProvider;
    }

    public static CheckPasswordLockContentUseCase_Factory create(Provider<LiveRepository> liveRepositoryProvider) {
        return new CheckPasswordLockContentUseCase_Factory(liveRepositoryProvider);
    }

    /**
     * Static route that skips the provider when a repository is already available.
     */
    public static CheckPasswordLockContentUseCase newInstance(LiveRepository liveRepository) {
        return new CheckPasswordLockContentUseCase(liveRepository);
    }

    @Override
    public CheckPasswordLockContentUseCase get() {
        return newInstance(liveRepositoryProvider.get());
    }
}
