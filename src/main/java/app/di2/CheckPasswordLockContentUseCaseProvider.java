package app.di2;

import com.cylara.live.domain.LiveRepository;
import com.cylara.live.domain.useCase.CheckPasswordLockContentUseCase;

import javax.inject.Provider;

/**
 * The module builds the use case from whatever repository the provider yields at get() time. Under
 * LiveComponentImpl, no two calls share a repository.
 */
@wa.e_2
@wa.w_2
@wa.x_2
public final class CheckPasswordLockContentUseCaseProvider implements wa.h_2<CheckPasswordLockContentUseCase> {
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
        return module.provideCheckPasswordLockContentUseCase(repositoryProvider.get());
    }
}
