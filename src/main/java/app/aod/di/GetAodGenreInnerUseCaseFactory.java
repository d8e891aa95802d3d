/*
 * Supplies GetAodGenreInnerUseCase objects by resolving an AodRepository and passing it to
 * AodUseCaseModule.provideGetGenreInnerUseCase. Nothing built is cached in this factory.
 */
package app.aod.di;

import com.cylara.aod.domain.AodRepository;
import com.cylara.aod.domain.useCase.GetAodGenreInnerUseCase;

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
public final class GetAodGenreInnerUseCaseFactory implements Factory<GetAodGenreInnerUseCase> {
    public final AodUseCaseModule module;

    // Provider that defers resolving the repository until get() is called.
    public final Provider<AodRepository> repositoryProvider;

    public GetAodGenreInnerUseCaseFactory(AodUseCaseModule module,
                                          Provider<AodRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetAodGenreInnerUseCase get() {
        // Asks the provider on each call, so sharing of the repository depends on its scoping.
        return provideGenreInnerUseCase(module, repositoryProvider.get());
    }

    public static GetAodGenreInnerUseCaseFactory create(AodUseCaseModule module,
                                                        Provider<AodRepository> repositoryProvider) {
        return new GetAodGenreInnerUseCaseFactory(module, repositoryProvider);
    }

    // Forwards to provideGetGenreInnerUseCase; this wrapper's name drops the Get, which matters
    // when matching module methods.
    public static GetAodGenreInnerUseCase provideGenreInnerUseCase(AodUseCaseModule instance,
                                                                   AodRepository repository) {
        return instance.provideGetGenreInnerUseCase(repository);
    }
}
