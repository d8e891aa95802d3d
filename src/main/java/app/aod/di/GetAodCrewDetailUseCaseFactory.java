/*
 * Supplies GetAodCrewDetailUseCase objects by resolving an AodRepository and passing it to
 * AodUseCaseModule.provideGetCrewDetailUseCase. The factory stores no result, so reuse is decided
 * by the module and the provider.
 */
package app.aod.di;

import com.cylara.aod.domain.AodRepository;
import com.cylara.aod.domain.useCase.GetAodCrewDetailUseCase;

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
public final class GetAodCrewDetailUseCaseFactory implements Factory<GetAodCrewDetailUseCase> {
    public final AodUseCaseModule module;

    // Provider instead of a repository, so nothing is resolved until a use case is requested.
    public final Provider<AodRepository> repositoryProvider;

    public GetAodCrewDetailUseCaseFactory(AodUseCaseModule module,
                                          Provider<AodRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetAodCrewDetailUseCase get() {
        // Resolves the repository on every call, then delegates to the static helper.
        return provideCrewDetailUseCase(module, repositoryProvider.get());
    }

    public static GetAodCrewDetailUseCaseFactory create(AodUseCaseModule module,
                                                        Provider<AodRepository> repositoryProvider) {
        return new GetAodCrewDetailUseCaseFactory(module, repositoryProvider);
    }

    // Wraps the module's provideGetCrewDetailUseCase for callers holding a repository.
    public static GetAodCrewDetailUseCase provideCrewDetailUseCase(AodUseCaseModule instance,
                                                                   AodRepository repository) {
        return instance.provideGetCrewDetailUseCase(repository);
    }
}
