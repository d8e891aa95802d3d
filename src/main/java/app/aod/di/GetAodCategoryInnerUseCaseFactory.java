/*
 * Supplies GetAodCategoryInnerUseCase objects by taking a repository from its provider and handing
 * it to AodUseCaseModule.provideGetCategoryInnerUseCase. The factory keeps only the module and the
 * provider.
 */
package app.aod.di;

import com.cylara.aod.domain.AodRepository;
import com.cylara.aod.domain.useCase.GetAodCategoryInnerUseCase;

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
public final class GetAodCategoryInnerUseCaseFactory implements Factory<GetAodCategoryInnerUseCase> {
    public final AodUseCaseModule module;

    // The repository is not resolved at construction, only when get() runs.
    public final Provider<AodRepository> repositoryProvider;

    public GetAodCategoryInnerUseCaseFactory(AodUseCaseModule module,
                                             Provider<AodRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetAodCategoryInnerUseCase get() {
        // Resolves the repository afresh and delegates, so each call goes back to the module.
        return provideCategoryInnerUseCase(module, repositoryProvider.get());
    }

    public static GetAodCategoryInnerUseCaseFactory create(AodUseCaseModule module,
                                                           Provider<AodRepository> repositoryProvider) {
        return new GetAodCategoryInnerUseCaseFactory(module, repositoryProvider);
    }

    // The module method is named provideGetCategoryInnerUseCase; this static wrapper uses a
    // shorter name, which matters when searching for call sites.
    public static GetAodCategoryInnerUseCase provideCategoryInnerUseCase(AodUseCaseModule instance,
                                                                         AodRepository repository) {
        return instance.provideGetCategoryInnerUseCase(repository);
    }
}
