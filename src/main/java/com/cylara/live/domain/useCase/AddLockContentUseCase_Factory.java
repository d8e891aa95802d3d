/*
 * Creates AddLockContentUseCase objects for Dagger from a LiveRepository. get() asks the held
 * provider for a repository and passes it to newInstance, which invokes the constructor. No result
 * is cached, so each get() yields a new use case.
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
public final class AddLockContentUseCase_Factory implements Factory<AddLockContentUseCase> {

    /**
     * Resolved only when get() runs, not when the factory is built.
     */
    private final Provider<LiveRepository> liveRepositoryProvider;

    public AddLockContentUseCase_Factory(Provider<LiveRepository> liveRepositoryProvider) {
        this.liveRepositoryProvider = liveRepositoryProvider;
    }

    public static AddLockContentUseCase_Factory create(Provider<LiveRepository> liveRepositoryProvider) {
        return new AddLockContentUseCase_Factory(liveRepositoryProvider);
    }

    /**
     * Builds the use case directly from a repository the caller already holds.
     */
    public static AddLockContentUseCase newInstance(LiveRepository liveRepository) {
        return new AddLockContentUseCase(liveRepository);
    }

    @Override
    public AddLockContentUseCase get() {
        return newInstance(liveRepositoryProvider.get());
    }
}
