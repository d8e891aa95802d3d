/*
 * Supplies GetFavoritesUseCase through LiveUseCaseModule, handing it a LiveRepository taken from
 * the stored provider on every get(). Nothing is cached, so each request reaches the module again.
 */
package app.di2;

import com.cylara.live.domain.LiveRepository;
import com.cylara.live.domain.useCase.GetFavoritesUseCase;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@dagger.internal.ScopeMetadata
@dagger.internal.QualifierMetadata
public final class GetFavoritesUseCaseProvider implements dagger.internal.Factory<GetFavoritesUseCase> {
    public final LiveUseCaseModule module;

    public final Provider<LiveRepository> repositoryProvider;

    public GetFavoritesUseCaseProvider(LiveUseCaseModule module, Provider<LiveRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static GetFavoritesUseCaseProvider create(LiveUseCaseModule liveUseCaseModule, Provider<LiveRepository> repositoryProvider) {
        return new GetFavoritesUseCaseProvider(liveUseCaseModule, repositoryProvider);
    }

    /**
     * Static form for callers that already hold a repository; it calls the module method directly
     * with no Provider involved.
     */
    public static GetFavoritesUseCase provideGetFavoritesUseCase(LiveUseCaseModule liveUseCaseModule, LiveRepository liveRepository) {
        return liveUseCaseModule.provideGetFavoritesUseCase(liveRepository);
    }

    @java.lang.Override()
    public GetFavoritesUseCase get() {
        return module.provideGetFavoritesUseCase(repositoryProvider.get());
    }
}
