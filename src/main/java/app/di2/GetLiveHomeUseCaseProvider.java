/*
 * Supplies GetLiveHomeUseCase by passing a LiveRepository to LiveUseCaseModule. The repository is
 * requested from its provider on each get(), so every use case is built from a fresh module call.
 */
package app.di2;

import com.cylara.live.domain.LiveRepository;
import com.cylara.live.domain.useCase.GetLiveHomeUseCase;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@dagger.internal.ScopeMetadata
@dagger.internal.QualifierMetadata
public final class GetLiveHomeUseCaseProvider implements dagger.internal.Factory<GetLiveHomeUseCase> {
    public final LiveUseCaseModule module;

    public final Provider<LiveRepository> repositoryProvider;

    public GetLiveHomeUseCaseProvider(LiveUseCaseModule module, Provider<LiveRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static GetLiveHomeUseCaseProvider create(LiveUseCaseModule liveUseCaseModule, Provider<LiveRepository> repositoryProvider) {
        return new GetLiveHomeUseCaseProvider(liveUseCaseModule, repositoryProvider);
    }

    /**
     * Static route used when a repository is already at hand. It goes straight to the module
     * method and skips the Provider.
     */
    public static GetLiveHomeUseCase provideGetLiveHomeUseCase(LiveUseCaseModule liveUseCaseModule, LiveRepository liveRepository) {
        return liveUseCaseModule.provideGetLiveHomeUseCase(liveRepository);
    }

    @java.lang.Override()
    public GetLiveHomeUseCase get() {
        return module.provideGetLiveHomeUseCase(repositoryProvider.get());
    }
}
