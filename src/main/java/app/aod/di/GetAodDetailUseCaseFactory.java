/*
 * Supplies GetAodDetailUseCase objects by taking a repository from its provider and handing it to
 * AodUseCaseModule.provideGetDetailUseCase. Only the module and the provider are kept, never a
 * built use case.
 */
package app.aod.di;

import com.cylara.aod.domain.AodRepository;
import com.cylara.aod.domain.useCase.GetAodDetailUseCase;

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
public final class GetAodDetailUseCaseFactory implements Factory<GetAodDetailUseCase> {
    public final AodUseCaseModule module;

    // Read only in get(), so building this factory does not resolve the repository.
    public final Provider<AodRepository> repositoryProvider;

    public GetAodDetailUseCaseFactory(AodUseCaseModule module,
                                      Provider<AodRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetAodDetailUseCase get() {
        // Each call resolves the repository again and delegates to the module.
        return provideDetailUseCase(module, repositoryProvider.get());
    }

    public static GetAodDetailUseCaseFactory create(AodUseCaseModule module,
                                                    Provider<AodRepository> repositoryProvider) {
        return new GetAodDetailUseCaseFactory(module, repositoryProvider);
    }

    // Static path for a repository already in hand; it forwards to provideGetDetailUseCase.
    public static GetAodDetailUseCase provideDetailUseCase(AodUseCaseModule instance,
                                                           AodRepository repository) {
        return instance.provideGetDetailUseCase(repository);
    }
}
