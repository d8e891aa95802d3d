/*
 * Supplies GetHomeAodUseCase objects by resolving an AodRepository and passing it to
 * AodUseCaseModule.provideGetHomeUseCase. The factory caches nothing it builds.
 */
package app.aod.di;

import com.cylara.aod.domain.AodRepository;
import com.cylara.aod.domain.useCase.GetHomeAodUseCase;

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
public final class GetHomeAodUseCaseFactory implements Factory<GetHomeAodUseCase> {
    public final AodUseCaseModule module;

    // Lazily provides the repository used by get().
    public final Provider<AodRepository> repositoryProvider;

    public GetHomeAodUseCaseFactory(AodUseCaseModule module,
                                    Provider<AodRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetHomeAodUseCase get() {
        // Looks up the repository on every call, then lets the module build the use case.
        return provideHomeUseCase(module, repositoryProvider.get());
    }

    public static GetHomeAodUseCaseFactory create(AodUseCaseModule module,
                                                  Provider<AodRepository> repositoryProvider) {
        return new GetHomeAodUseCaseFactory(module, repositoryProvider);
    }

    // Forwards to provideGetHomeUseCase; note the word order differs from GetHomeAodUseCase.
    public static GetHomeAodUseCase provideHomeUseCase(AodUseCaseModule instance,
                                                       AodRepository repository) {
        return instance.provideGetHomeUseCase(repository);
    }
}
