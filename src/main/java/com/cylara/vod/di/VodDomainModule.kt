/*
 * Dagger module that builds the VOD use cases, each one constructed directly around the
 * VodRepository the graph passes in. Every provider here takes only that repository, so the use
 * cases differ by which repository calls they make, not by their dependencies. None of the methods
 * or the module carry a scope annotation, so Dagger calls the provider again for each injection.
 * Callers therefore get a fresh use case object every time. Whether those objects share one
 * repository depends on how VodRepository itself is bound.
 */
package com.cylara.vod.di

import com.cylara.vod.domain.VodRepository
import com.cylara.vod.domain.useCase.GetHomeVodUseCase
import com.cylara.vod.domain.useCase.GetSearchListUseCase
import com.cylara.vod.domain.useCase.GetVodCastCrewMoreListUseCase
import com.cylara.vod.domain.useCase.GetVodCategoryInnerUseCase
import com.cylara.vod.domain.useCase.GetVodCategoryUseCase
import com.cylara.vod.domain.useCase.GetVodCrewDetailUseCase
import com.cylara.vod.domain.useCase.GetVodDetailUseCase
import com.cylara.vod.domain.useCase.GetVodGenreInnerUseCase
import com.cylara.vod.domain.useCase.GetVodGenreUseCase
import com.cylara.vod.domain.useCase.GetVodListUseCase
import com.cylara.vod.domain.useCase.VodAddFavoriteUseCase
import com.cylara.vod.domain.useCase.VodRatingUseCase
import com.cylara.vod.domain.useCase.VodRemoveFavoriteUseCase
import dagger.Module
import dagger.Provides

@Module
class VodDomainModule {

    /**
     * Unscoped, so two screens injecting GetVodListUseCase receive two separate instances that
     * hold no state in common beyond the repository.
     */
    @Provides
    fun provideGetVodListUseCase(vodRepository: VodRepository): GetVodListUseCase {
        return GetVodListUseCase(vodRepository)
    }

    @Provides
    fun provideGetVodCategoryUseCase(vodRepository: VodRepository): GetVodCategoryUseCase {
        return GetVodCategoryUseCase(vodRepository)
    }

    @Provides
    fun provideGetVodGenreUseCase(vodRepository: VodRepository): GetVodGenreUseCase {
        return GetVodGenreUseCase(vodRepository)
    }

    @Provides
    fun provideGetVodCategoryInnerUseCase(vodRepository: VodRepository): GetVodCategoryInnerUseCase {
        return GetVodCategoryInnerUseCase(vodRepository)
    }

    @Provides
    fun provideGetVodGenreInnerUseCase(vodRepository: VodRepository): GetVodGenreInnerUseCase {
        return GetVodGenreInnerUseCase(vodRepository)
    }

    @Provides
    fun provideGetHomeVodUseCase(vodRepository: VodRepository): GetHomeVodUseCase {
        return GetHomeVodUseCase(vodRepository)
    }

    @Provides
    fun provideGetVodDetailUseCase(vodRepository: VodRepository): GetVodDetailUseCase {
        return GetVodDetailUseCase(vodRepository)
    }
    @Provides
    fun provideGetVodCrewDetailUseCase(vodRepository: VodRepository): GetVodCrewDetailUseCase {
        return GetVodCrewDetailUseCase(vodRepository)
    }

    @Provides
    fun provideGetVodCastCrewMoreListUseCase(vodRepository: VodRepository): GetVodCastCrewMoreListUseCase {
        return GetVodCastCrewMoreListUseCase(vodRepository)
    }

    /**
     * The remove and add favorite use cases are separate providers, so a screen that needs both
     * must inject both.
     */
    @Provides
    fun provideVodRemoveFavoriteUseCase(vodRepository: VodRepository): VodRemoveFavoriteUseCase {
        return VodRemoveFavoriteUseCase(vodRepository)
    }

    @Provides
    fun provideVodAddFavoriteUseCase(vodRepository: VodRepository): VodAddFavoriteUseCase {
        return VodAddFavoriteUseCase(vodRepository)
    }

    @Provides
    fun provideGetSearchListUseCase(vodRepository: VodRepository): GetSearchListUseCase {
        return GetSearchListUseCase(vodRepository)
    }

    /**
     * Rating goes through the same repository as the read use cases, so any caching that
     * repository does is shared with writes.
     */
    @Provides
    fun provideVodRatingUseCase(vodRepository: VodRepository): VodRatingUseCase {
        return VodRatingUseCase(vodRepository)
    }

}
