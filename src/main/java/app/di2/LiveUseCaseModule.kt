/*
 * Dagger module that builds every live use case by handing it a LiveRepository, so each use case's
 * behavior depends on the repository implementation rather than on anything here. The repository
 * comes from whatever binding the component holds, such as LiveModule's provideLiveRepository.
 * These providers are unscoped, so every injection point gets a new use case object. A new live
 * use case needs a matching provider here before Dagger can inject it.
 */
package app.di2

import com.cylara.live.domain.LiveRepository
import com.cylara.live.domain.useCase.AddLockContentUseCase
import com.cylara.live.domain.useCase.CheckPasswordLockContentUseCase
import com.cylara.live.domain.useCase.GetFavoritesUseCase
import com.cylara.live.domain.useCase.GetLiveChannelMoreUseCase
import com.cylara.live.domain.useCase.GetLiveChannelProgramUseCase
import com.cylara.live.domain.useCase.GetLiveContentDetailUseCase
import com.cylara.live.domain.useCase.GetLiveCurrentProgramUseCase
import com.cylara.live.domain.useCase.GetLiveHomeChannelUseCase
import com.cylara.live.domain.useCase.GetLiveHomeMoreUseCase
import com.cylara.live.domain.useCase.GetLiveHomeUseCase
import com.cylara.live.domain.useCase.GetLockContentUseCase
import com.cylara.live.domain.useCase.LiveAddFavoriteUseCase
import com.cylara.live.domain.useCase.LiveAddRecordUseCase
import com.cylara.live.domain.useCase.LiveAddReminderUseCase
import com.cylara.live.domain.useCase.LiveRemoveFavoriteUseCase
import com.cylara.live.domain.useCase.RemoveLockContentUseCase
import dagger.Module
import dagger.Provides

@Module
class LiveUseCaseModule {

    /**
     * The home screen providers, for the main content, the further pages and the channels, each
     * take their own repository reference.
     */
    @Provides
    fun provideGetLiveHomeUseCase(liveRepository: LiveRepository): GetLiveHomeUseCase {
        return GetLiveHomeUseCase(liveRepository)
    }

    @Provides
    fun provideGetLiveHomeMoreUseCase(liveRepository: LiveRepository): GetLiveHomeMoreUseCase {
        return GetLiveHomeMoreUseCase(liveRepository)
    }

    /**
     * Providers for channel schedules and actions on a program, namely adding a reminder or a
     * record.
     */
    @Provides
    fun provideGetLiveChannelProgramUseCase(liveRepository: LiveRepository): GetLiveChannelProgramUseCase {
        return GetLiveChannelProgramUseCase(liveRepository)
    }

    @Provides
    fun provideLiveAddReminderUseCase(liveRepository: LiveRepository): LiveAddReminderUseCase {
        return LiveAddReminderUseCase(liveRepository)
    }

    @Provides
    fun provideLiveAddRecordUseCase(liveRepository: LiveRepository): LiveAddRecordUseCase {
        return LiveAddRecordUseCase(liveRepository)
    }

    @Provides
    fun provideGetLiveContentDetailUseCase(liveRepository: LiveRepository): GetLiveContentDetailUseCase {
        return GetLiveContentDetailUseCase(liveRepository)
    }

    /**
     * The four lock-content providers (check password, remove, get and add) share one repository
     * type and follow the same plain pattern as the rest of this module.
     */
    @Provides
    fun provideCheckPasswordLockContentUseCase(liveRepository: LiveRepository): CheckPasswordLockContentUseCase {
        return CheckPasswordLockContentUseCase(liveRepository)
    }

    @Provides
    fun provideRemoveLockContentUseCase(liveRepository: LiveRepository): RemoveLockContentUseCase {
        return RemoveLockContentUseCase(liveRepository)
    }

    @Provides
    fun provideGetLockContentUseCase(liveRepository: LiveRepository): GetLockContentUseCase {
        return GetLockContentUseCase(liveRepository)
    }

    @Provides
    fun provideAddLockContentUseCase(liveRepository: LiveRepository): AddLockContentUseCase {
        return AddLockContentUseCase(liveRepository)
    }

    /**
     * Favorites are split into separate get, add and remove use cases, all built over the same
     * repository type.
     */
    @Provides
    fun provideGetFavoritesUseCase(liveRepository: LiveRepository): GetFavoritesUseCase {
        return GetFavoritesUseCase(liveRepository)
    }

    @Provides
    fun provideLiveAddFavoriteUseCase(liveRepository: LiveRepository): LiveAddFavoriteUseCase {
        return LiveAddFavoriteUseCase(liveRepository)
    }

    @Provides
    fun provideGetLiveHomeChannelUseCase(liveRepository: LiveRepository): GetLiveHomeChannelUseCase {
        return GetLiveHomeChannelUseCase(liveRepository)
    }

    @Provides
    fun provideLiveRemoveFavoriteUseCase(liveRepository: LiveRepository): LiveRemoveFavoriteUseCase {
        return LiveRemoveFavoriteUseCase(liveRepository)
    }

    /**
     * The providers for the current program and for the channel more-listing close the module.
     */
    @Provides
    fun provideGetLiveCurrentProgramUseCase(liveRepository: LiveRepository): GetLiveCurrentProgramUseCase {
        return GetLiveCurrentProgramUseCase(liveRepository)
    }

    @Provides
    fun provideGetLiveChannelMoreUseCase(liveRepository: LiveRepository): GetLiveChannelMoreUseCase {
        return GetLiveChannelMoreUseCase(liveRepository)
    }
}
