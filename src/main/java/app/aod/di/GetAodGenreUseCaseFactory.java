/*
 * Supplies GetAodGenreUseCase objects from a repository resolved through the provider and passed
 * to AodUseCaseModule.provideGetGenreUseCase. The factory holds only its two constructor
 * arguments.
 */
package app.aod.di;

import com.cylara.aod.domain.AodRepository;
import com.cylara.aod.domain.useCase.GetAodGenreUseCase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class GetAodGenreUseCaseFactory implements Factory<GetAodGenreUseCase> {
    public final AodUseCaseModule module;

    // The repository is resolved lazily, only inside get().
    public final Provider<AodRepository> repositoryProvider;

    public GetAodGenreUseCaseFactory(AodUseCaseModule module,
                                     Provider<AodRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetAodGenreUseCase get() {
        // Each call resolves the repository and asks the module for a use case again.
        return provideGenreUseCase(module, repositoryProvider.get());
    }

    public static GetAodGenreUseCaseFactory create(AodUseCaseModule module,
                                                   Provider<AodRepository> repositoryProvider) {
        return new GetAodGenreUseCaseFactory(module, repositoryProvider);
    }

    // Used when the repository is already resolved; forwards to provideGetGenreUseCase.
    public static GetAodGenreUseCase provideGenreUseCase(AodUseCaseModule instance,
                                                         AodRepository repository) {
        return instance.provideGetGenreUseCase(repository);
    }
}
