/*
 * Supplies AodRemoveFavoriteUseCase objects by taking an AodRepository from the provider and
 * handing it to AodUseCaseModule.provideRemoveFavoriteUseCase. The factory stores only the module
 * and the provider, never a built use case.
 */
package app.aod.di;

import com.cylara.aod.domain.AodRepository;
import com.cylara.aod.domain.useCase.AodRemoveFavoriteUseCase;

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
public final class AodRemoveFavoriteUseCaseFactory implements Factory<AodRemoveFavoriteUseCase> {
    public final AodUseCaseModule module;

    // Resolved lazily in get(), so the repository is not created until a use case is requested.
    public final Provider<AodRepository> repositoryProvider;

    public AodRemoveFavoriteUseCaseFactory(AodUseCaseModule module,
                                           Provider<AodRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AodRemoveFavoriteUseCase get() {
        // Each call asks the provider again and delegates to the module, so sharing depends on the
        // provider's scoping.
        return provideRemoveFavoriteUseCase(module, repositoryProvider.get());
    }

    public static AodRemoveFavoriteUseCaseFactory create(AodUseCaseModule module,
                                                         Provider<AodRepository> repositoryProvider) {
        return new AodRemoveFavoriteUseCaseFactory(module, repositoryProvider);
    }

    // Builds the use case from a repository the caller already holds.
    public static AodRemoveFavoriteUseCase provideRemoveFavoriteUseCase(AodUseCaseModule instance,
                                                                        AodRepository repository) {
        return instance.provideRemoveFavoriteUseCase(repository);
    }
}
