/*
 * Builds AodDetailViewModel instances for Dagger from seven use-case providers. The constructor or
 * create stores the providers; each get() call pulls one instance from every provider and passes
 * them to newInstance, which calls the view model constructor. The order is detail, add favorite,
 * add playlist, crew detail, remove favorite, cast-crew list, rating, and it is repeated in every
 * method here and in the view model constructor.
 */
package aod.viewmodel;

import com.cylara.aod.domain.useCase.AodAddFavoriteUseCase;
import com.cylara.aod.domain.useCase.AodAddPlayListUseCase;
import com.cylara.aod.domain.useCase.AodRatingUseCase;
import com.cylara.aod.domain.useCase.AodRemoveFavoriteUseCase;
import com.cylara.aod.domain.useCase.GetAodCastCrewListUseCase;
import com.cylara.aod.domain.useCase.GetAodCrewDetailUseCase;
import com.cylara.aod.domain.useCase.GetAodDetailUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AodDetailUseCasesFactory implements Factory<AodDetailViewModel> {
    /**
     * Providers are held, not resolved, so no use case is created until get() runs.
     */
    public final Provider<GetAodDetailUseCase> getAodDetailUseCaseProvider;

    public final Provider<AodAddFavoriteUseCase> aodAddFavoriteUseCaseProvider;

    public final Provider<AodAddPlayListUseCase> aodAddPlayListUseCaseProvider;

    public final Provider<GetAodCrewDetailUseCase> getAodCrewDetailUseCaseProvider;

    public final Provider<AodRemoveFavoriteUseCase> aodRemoveFavoriteUseCaseProvider;

    public final Provider<GetAodCastCrewListUseCase> getAodCastCrewListUseCaseProvider;

    public final Provider<AodRatingUseCase> aodRatingUseCaseProvider;

    public AodDetailUseCasesFactory(Provider<GetAodDetailUseCase> getAodDetailUseCaseProvider,
            Provider<AodAddFavoriteUseCase> aodAddFavoriteUseCaseProvider,
            Provider<AodAddPlayListUseCase> aodAddPlayListUseCaseProvider,
            Provider<GetAodCrewDetailUseCase> getAodCrewDetailUseCaseProvider,
            Provider<AodRemoveFavoriteUseCase> aodRemoveFavoriteUseCaseProvider,
            Provider<GetAodCastCrewListUseCase> getAodCastCrewListUseCaseProvider,
            Provider<AodRatingUseCase> aodRatingUseCaseProvider) {
        // There is no null check: a null provider is stored as given and surfaces as a
        // NullPointerException at the first get().
        this.getAodDetailUseCaseProvider = getAodDetailUseCaseProvider;
        this.aodAddFavoriteUseCaseProvider = aodAddFavoriteUseCaseProvider;
        this.aodAddPlayListUseCaseProvider = aodAddPlayListUseCaseProvider;
        this.getAodCrewDetailUseCaseProvider = getAodCrewDetailUseCaseProvider;
        this.aodRemoveFavoriteUseCaseProvider = aodRemoveFavoriteUseCaseProvider;
        this.getAodCastCrewListUseCaseProvider = getAodCastCrewListUseCaseProvider;
        this.aodRatingUseCaseProvider = aodRatingUseCaseProvider;
    }

    @Override
    public AodDetailViewModel get() {
        // Every call yields a new view model and calls get() on all seven providers in declaration
        // order. The scoping of each provider decides whether use cases are reused across view
        // models. An exception from any provider aborts the call before the view model is built.
        return newInstance(getAodDetailUseCaseProvider.get(), aodAddFavoriteUseCaseProvider.get(), aodAddPlayListUseCaseProvider.get(), getAodCrewDetailUseCaseProvider.get(), aodRemoveFavoriteUseCaseProvider.get(), getAodCastCrewListUseCaseProvider.get(), aodRatingUseCaseProvider.get());
    }

    /**
     * Equivalent to the constructor, but returns the concrete factory type rather than Factory.
     */
    public static AodDetailUseCasesFactory create(
            Provider<GetAodDetailUseCase> getAodDetailUseCaseProvider,
            Provider<AodAddFavoriteUseCase> aodAddFavoriteUseCaseProvider,
            Provider<AodAddPlayListUseCase> aodAddPlayListUseCaseProvider,
            Provider<GetAodCrewDetailUseCase> getAodCrewDetailUseCaseProvider,
            Provider<AodRemoveFavoriteUseCase> aodRemoveFavoriteUseCaseProvider,
            Provider<GetAodCastCrewListUseCase> getAodCastCrewListUseCaseProvider,
            Provider<AodRatingUseCase> aodRatingUseCaseProvider) {
        return new AodDetailUseCasesFactory(getAodDetailUseCaseProvider, aodAddFavoriteUseCaseProvider, aodAddPlayListUseCaseProvider, getAodCrewDetailUseCaseProvider, aodRemoveFavoriteUseCaseProvider, getAodCastCrewListUseCaseProvider, aodRatingUseCaseProvider);
    }

    /**
     * Lets a caller that already holds the use cases build the view model without any Provider;
     * get() delegates here, so construction lives in one place.
     */
    public static AodDetailViewModel newInstance(GetAodDetailUseCase getAodDetailUseCase,
            AodAddFavoriteUseCase aodAddFavoriteUseCase,
            AodAddPlayListUseCase aodAddPlayListUseCase,
            GetAodCrewDetailUseCase getAodCrewDetailUseCase,
            AodRemoveFavoriteUseCase aodRemoveFavoriteUseCase,
            GetAodCastCrewListUseCase getAodCastCrewListUseCase,
            AodRatingUseCase aodRatingUseCase) {
        return new AodDetailViewModel(getAodDetailUseCase, aodAddFavoriteUseCase, aodAddPlayListUseCase, getAodCrewDetailUseCase, aodRemoveFavoriteUseCase, getAodCastCrewListUseCase, aodRatingUseCase);
    }
}
