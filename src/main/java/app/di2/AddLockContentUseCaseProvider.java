package app.di2;

import com.cylara.live.domain.LiveRepository;
import com.cylara.live.domain.useCase.AddLockContentUseCase;

import javax.inject.Provider;

/**
 * Each get() first asks repositoryProvider for a repository, then hands it to the module. In
 * LiveComponentImpl that means a new repository for every use case.
 */
@wa.e_2
@wa.w_2
@wa.x_2
public final class AddLockContentUseCaseProvider implements wa.h_2<AddLockContentUseCase> {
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
     * Static form for callers that already hold a repository; it does not call the provider.
     */
    public static AddLockContentUseCase provideAddLockContentUseCase(LiveUseCaseModule liveUseCaseModule, LiveRepository liveRepository) {
        return liveUseCaseModule.provideAddLockContentUseCase(liveRepository);
    }

    @java.lang.Override()
    public AddLockContentUseCase get() {
        return module.provideAddLockContentUseCase(repositoryProvider.get());
    }
}
