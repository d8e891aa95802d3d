/*
 * Supplies GetSearchListUseCase objects by taking a repository from its provider and handing it to
 * AodUseCaseModule.provideGetSearchListUseCase. Only the module and the provider are kept.
 */
package app.aod.di;

import com.cylara.aod.domain.AodRepository;
import com.cylara.aod.domain.useCase.GetSearchListUseCase;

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
public final class GetSearchListUseCaseFactory implements Factory<GetSearchListUseCase> {
    public final AodUseCaseModule module;

    // The repository is resolved when a use case is requested, not when this factory is created.
    public final Provider<AodRepository> repositoryProvider;

    public GetSearchListUseCaseFactory(AodUseCaseModule module,
                                       Provider<AodRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetSearchListUseCase get() {
        // Each call resolves the repository afresh, so any reuse comes from the provider's
        // scoping.
        return provideSearchListUseCase(module, repositoryProvider.get());
    }

    public static GetSearchListUseCaseFactory create(AodUseCaseModule module,
                                                     Provider<AodRepository> repositoryProvider) {
        return new GetSearchListUseCaseFactory(module, repositoryProvider);
    }

    // Static wrapper over provideGetSearchListUseCase for a repository already in hand.
    public static GetSearchListUseCase provideSearchListUseCase(AodUseCaseModule instance,
                                                                AodRepository repository) {
        return instance.provideGetSearchListUseCase(repository);
    }
}
