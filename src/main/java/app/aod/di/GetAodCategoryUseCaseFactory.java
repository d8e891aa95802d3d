/*
 * Supplies GetAodCategoryUseCase objects from a repository resolved through the provider and
 * passed to AodUseCaseModule.provideGetCategoryUseCase. No built use case is stored here.
 */
package app.aod.di;

import com.cylara.aod.domain.AodRepository;
import com.cylara.aod.domain.useCase.GetAodCategoryUseCase;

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
public final class GetAodCategoryUseCaseFactory implements Factory<GetAodCategoryUseCase> {
    public final AodUseCaseModule module;

    // Lazily supplies the repository, which is read only in get().
    public final Provider<AodRepository> repositoryProvider;

    public GetAodCategoryUseCaseFactory(AodUseCaseModule module,
                                        Provider<AodRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetAodCategoryUseCase get() {
        // Looks up the repository on each call before delegating, so caching, if any, lives in the
        // provider or the module.
        return provideCategoryUseCase(module, repositoryProvider.get());
    }

    public static GetAodCategoryUseCaseFactory create(AodUseCaseModule module,
                                                      Provider<AodRepository> repositoryProvider) {
        return new GetAodCategoryUseCaseFactory(module, repositoryProvider);
    }

    // The static form used when the repository is already resolved; note the name differs from the
    // module's provideGetCategoryUseCase.
    public static GetAodCategoryUseCase provideCategoryUseCase(AodUseCaseModule instance,
                                                               AodRepository repository) {
        return instance.provideGetCategoryUseCase(repository);
    }
}
