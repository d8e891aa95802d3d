/*
 * Dagger module with one provider per use case, and each provider only passes an AodRepository to
 * that use case's constructor. All use cases therefore rely on whatever repository binding the
 * component resolves. No provider is scoped, so each injection site gets a new use case object.
 */
package app.aod.di

import com.cylara.aod.domain.AodRepository
import com.cylara.aod.domain.useCase.AodAddFavoriteUseCase
import com.cylara.aod.domain.useCase.AodRatingUseCase
import com.cylara.aod.domain.useCase.AodRemoveFavoriteUseCase
import com.cylara.aod.domain.useCase.GetAodCategoryInnerUseCase
import com.cylara.aod.domain.useCase.GetAodCategoryUseCase
import com.cylara.aod.domain.useCase.GetAodCrewDetailUseCase
import com.cylara.aod.domain.useCase.GetAodDetailUseCase
import com.cylara.aod.domain.useCase.GetAodGenreInnerUseCase
import com.cylara.aod.domain.useCase.GetAodGenreUseCase
import com.cylara.aod.domain.useCase.GetAodListUseCase
import com.cylara.aod.domain.useCase.GetHomeAodUseCase
import com.cylara.aod.domain.useCase.GetSearchListUseCase
import dagger.Module
import dagger.Provides

@Module
class AodUseCaseModule {
    /**
     * The repository argument is injected by type, and Dagger fails at compile time if no
     * AodRepository binding reaches the component.
     */
    @Provides
    fun provideAddFavoriteUseCase(aodRepository: AodRepository): AodAddFavoriteUseCase {
        return AodAddFavoriteUseCase(aodRepository)
    }

    @Provides
    fun provideRatingUseCase(aodRepository: AodRepository): AodRatingUseCase {
        return AodRatingUseCase(aodRepository)
    }

    @Provides
    fun provideRemoveFavoriteUseCase(aodRepository: AodRepository): AodRemoveFavoriteUseCase {
        return AodRemoveFavoriteUseCase(aodRepository)
    }

    /**
     * Category and genre each have a list use case and an inner one, and all four are built on the
     * same repository type.
     */
    @Provides
    fun provideGetCategoryInnerUseCase(aodRepository: AodRepository): GetAodCategoryInnerUseCase {
        return GetAodCategoryInnerUseCase(aodRepository)
    }

    @Provides
    fun provideGetCategoryUseCase(aodRepository: AodRepository): GetAodCategoryUseCase {
        return GetAodCategoryUseCase(aodRepository)
    }

    @Provides
    fun provideGetCrewDetailUseCase(aodRepository: AodRepository): GetAodCrewDetailUseCase {
        return GetAodCrewDetailUseCase(aodRepository)
    }

    @Provides
    fun provideGetDetailUseCase(aodRepository: AodRepository): GetAodDetailUseCase {
        return GetAodDetailUseCase(aodRepository)
    }

    @Provides
    fun provideGetGenreInnerUseCase(aodRepository: AodRepository): GetAodGenreInnerUseCase {
        return GetAodGenreInnerUseCase(aodRepository)
    }

    @Provides
    fun provideGetGenreUseCase(aodRepository: AodRepository): GetAodGenreUseCase {
        return GetAodGenreUseCase(aodRepository)
    }

    @Provides
    fun provideGetListUseCase(aodRepository: AodRepository): GetAodListUseCase {
        return GetAodListUseCase(aodRepository)
    }

    @Provides
    fun provideGetHomeUseCase(aodRepository: AodRepository): GetHomeAodUseCase {
        return GetHomeAodUseCase(aodRepository)
    }

    /**
     * Dagger matches this parameter by its AodRepository type, so the vodRepository name has no
     * effect on what is injected.
     */
    @Provides
    fun provideGetSearchListUseCase(vodRepository: AodRepository): GetSearchListUseCase {
        return GetSearchListUseCase(vodRepository)
    }
}
