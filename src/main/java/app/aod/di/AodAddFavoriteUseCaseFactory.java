/*
 * Supplies AodAddFavoriteUseCase objects by passing a repository from the injected provider into
 * AodUseCaseModule.provideAddFavoriteUseCase. This factory holds no instance of its own, so
 * whether the result is shared is decided by the module and the provider.
 */
package app.aod.di;

import com.cylara.aod.domain.AodRepository;
import com.cylara.aod.domain.useCase.AodAddFavoriteUseCase;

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
public final class AodAddFavoriteUseCaseFactory implements Factory<AodAddFavoriteUseCase> {
    // Module whose provide method builds the use case; get() and the static helper both delegate
    // to it.
    public final AodUseCaseModule module;

    public final Provider<AodRepository> repositoryProvider;

    public AodAddFavoriteUseCaseFactory(AodUseCaseModule module,
                                        Provider<AodRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AodAddFavoriteUseCase get() {
        // Looks up a repository on every call before delegating, so each request resolves the
        // repository again.
        return provideAddFavoriteUseCase(module, repositoryProvider.get());
    }

    public static AodAddFavoriteUseCaseFactory create(AodUseCaseModule module,
                                                      Provider<AodRepository> repositoryProvider) {
        return new AodAddFavoriteUseCaseFactory(module, repositoryProvider);
    }

    // Lets callers that already hold a repository build the use case without a Provider.
    public static AodAddFavoriteUseCase provideAddFavoriteUseCase(AodUseCaseModule instance,
                                                                  AodRepository repository) {
        return instance.provideAddFavoriteUseCase(repository);
    }
}
