/*
 * Supplies AddLockContentUseCase objects by handing a LiveRepository to LiveUseCaseModule.
 * LiveComponentImpl keeps one instance as a Provider, and every get() asks the repository provider
 * again and then calls the module, so nothing is cached at this level.
 */
package app.di2;

import com.cylara.live.domain.LiveRepository;
import com.cylara.live.domain.useCase.AddLockContentUseCase;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@dagger.internal.ScopeMetadata
@dagger.internal.QualifierMetadata
public final class AddLockContentUseCaseProvider implements dagger.internal.Factory<AddLockContentUseCase> {
    public final LiveUseCaseModule module;

    public final Provider<LiveRepository> repositoryProvider;

    public AddLockContentUseCaseProvider(LiveUseCaseModule module, Provider<LiveRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static AddLockContentUseCaseProvider create(LiveUseCaseModule liveUseCaseModule, Provider<LiveRepository> repositoryProvider) {
        return new AddLockContentUseCaseProvider(liveUseCaseModule, repositoryProvider);
    }

    /**
     * Static path for callers that already hold a repository. It skips the Provider and calls the
     * module method directly.
     */
    public static AddLockContentUseCase provideAddLockContentUseCase(LiveUseCaseModule liveUseCaseModule, LiveRepository liveRepository) {
        return liveUseCaseModule.provideAddLockContentUseCase(liveRepository);
    }

    @java.lang.Override()
    public AddLockContentUseCase get() {
        return module.provideAddLockContentUseCase(repositoryProvider.get());
    }
}
