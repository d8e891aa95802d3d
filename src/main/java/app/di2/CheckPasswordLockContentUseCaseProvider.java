/*
 * Supplies CheckPasswordLockContentUseCase objects through LiveUseCaseModule, taking a fresh
 * LiveRepository from the stored provider on each request. The static create and provide methods
 * give wiring code the same two routes as the other use-case providers here.
 */
package app.di2;

import com.cylara.live.domain.LiveRepository;
import com.cylara.live.domain.useCase.CheckPasswordLockContentUseCase;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@dagger.internal.ScopeMetadata
@dagger.internal.QualifierMetadata
public final class CheckPasswordLockContentUseCaseProvider implements dagger.internal.Factory<CheckPasswordLockContentUseCase> {
    public final LiveUseCaseModule module;

    public final Provider<LiveRepository> repositoryProvider;

    public CheckPasswordLockContentUseCaseProvider(LiveUseCaseModule module, Provider<LiveRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static CheckPasswordLockContentUseCaseProvider create(LiveUseCaseModule liveUseCaseModule, Provider<LiveRepository> repositoryProvider) {
        return new CheckPasswordLockContentUseCaseProvider(liveUseCaseModule, repositoryProvider);
    }

    public static CheckPasswordLockContentUseCase provideCheckPasswordLockContentUseCase(LiveUseCaseModule liveUseCaseModule, LiveRepository liveRepository) {
        return liveUseCaseModule.provideCheckPasswordLockContentUseCase(liveRepository);
    }

    @java.lang.Override()
    public CheckPasswordLockContentUseCase get() {
        // The repository is fetched here, at get() time, not in the constructor. Because the
        // repository provider keeps no cache, each call is served by a new module call.
        return module.provideCheckPasswordLockContentUseCase(repositoryProvider.get());
    }
}
