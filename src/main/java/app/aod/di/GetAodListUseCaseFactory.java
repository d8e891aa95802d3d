/*
 * Supplies GetAodListUseCase objects by taking a repository from its provider and handing it to
 * AodUseCaseModule.provideGetListUseCase. No built instance is stored.
 */
package app.aod.di;

import com.cylara.aod.domain.AodRepository;
import com.cylara.aod.domain.useCase.GetAodListUseCase;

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
public final class GetAodListUseCaseFactory implements Factory<GetAodListUseCase> {
    public final AodUseCaseModule module;

    // Not resolved at construction; get() asks it for a repository each time.
    public final Provider<AodRepository> repositoryProvider;

    public GetAodListUseCaseFactory(AodUseCaseModule module,
                                    Provider<AodRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetAodListUseCase get() {
        // Delegates to the static helper after a fresh provider lookup.
        return provideListUseCase(module, repositoryProvider.get());
    }

    public static GetAodListUseCaseFactory create(AodUseCaseModule module,
                                                  Provider<AodRepository> repositoryProvider) {
        return new GetAodListUseCaseFactory(module, repositoryProvider);
    }

    // Forwards to provideGetListUseCase for callers that already hold the repository.
    public static GetAodListUseCase provideListUseCase(AodUseCaseModule instance,
                                                       AodRepository repository) {
        return instance.provideGetListUseCase(repository);
    }
}
