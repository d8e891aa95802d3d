/*
 * Creates AodEpisodeViewModel objects for Dagger from a single GetAodEpisodeUseCase provider.
 * get() resolves the use case and passes it to newInstance, which calls the view model
 * constructor.
 */
package aod.viewmodel;

import com.cylara.aod.domain.useCase.GetAodEpisodeUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AodEpisodeUseCaseFactory implements Factory<AodEpisodeViewModel> {
    public final Provider<GetAodEpisodeUseCase> getAodEpisodeUseCaseProvider;

    public AodEpisodeUseCaseFactory(
            Provider<GetAodEpisodeUseCase> getAodEpisodeUseCaseProvider) {
        this.getAodEpisodeUseCaseProvider = getAodEpisodeUseCaseProvider;
    }

    @Override
    public AodEpisodeViewModel get() {
        // Returns a fresh view model on every call; the use case is shared only if its provider is
        // scoped.
        return newInstance(getAodEpisodeUseCaseProvider.get());
    }

    public static AodEpisodeUseCaseFactory create(
            Provider<GetAodEpisodeUseCase> getAodEpisodeUseCaseProvider) {
        return new AodEpisodeUseCaseFactory(getAodEpisodeUseCaseProvider);
    }

    public static AodEpisodeViewModel newInstance(GetAodEpisodeUseCase getAodEpisodeUseCase) {
        return new AodEpisodeViewModel(getAodEpisodeUseCase);
    }
}
