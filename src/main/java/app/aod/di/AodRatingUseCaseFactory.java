/*
 * Supplies AodRatingUseCase objects by resolving an AodRepository and passing it to
 * AodUseCaseModule.provideRatingUseCase. No result is kept here, so any sharing comes from the
 * module or the repository provider.
 */
package app.aod.di;

import com.cylara.aod.domain.AodRepository;
import com.cylara.aod.domain.useCase.AodRatingUseCase;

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
public final class AodRatingUseCaseFactory implements Factory<AodRatingUseCase> {
    // Module that actually constructs the rating use case.
    public final AodUseCaseModule module;

    public final Provider<AodRepository> repositoryProvider;

    public AodRatingUseCaseFactory(AodUseCaseModule module,
                                   Provider<AodRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AodRatingUseCase get() {
        // Resolves the repository at call time rather than at construction, so building this
        // factory needs no repository yet.
        return provideRatingUseCase(module, repositoryProvider.get());
    }

    public static AodRatingUseCaseFactory create(AodUseCaseModule module,
                                                 Provider<AodRepository> repositoryProvider) {
        return new AodRatingUseCaseFactory(module, repositoryProvider);
    }

    // Static path that needs the repository already resolved.
    public static AodRatingUseCase provideRatingUseCase(AodUseCaseModule instance,
                                                        AodRepository repository) {
        return instance.provideRatingUseCase(repository);
    }
}
