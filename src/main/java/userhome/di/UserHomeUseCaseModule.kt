/*
 * Dagger module that turns the injected UserHomeRepository into each user home use case, with one
 * Provides method per use case that builds a new instance around the repository. None of the
 * methods is scoped, so each injection gets its own use case object, and a new use case needs only
 * another method of the same shape.
 */
package userhome.di

import com.cylara.user.home.domain.UserHomeRepository
import com.cylara.user.home.domain.useCase.*
import dagger.Module
import dagger.Provides

@Module
class UserHomeUseCaseModule {
    /**
     * The return types are inferred from the constructor calls, so each method binds exactly the
     * use case class it builds.
     */
    @Provides
    fun provideDeleteReminderListUseCase(repository: UserHomeRepository) = DeleteReminderListUseCase(repository)

    @Provides
    fun provideGetBookmarkDetailUseCase(repository: UserHomeRepository) = GetBookmarkDetailUseCase(repository)

    @Provides
    fun provideGetBookmarksUseCase(repository: UserHomeRepository) = GetBookmarksUseCase(repository)

    @Provides
    fun provideGetCopyrightStatusUseCase(repository: UserHomeRepository) = GetCopyrightStatusUseCase(repository)

    @Provides
    fun provideGetFavoriteDetailUseCase(repository: UserHomeRepository) = GetFavoriteDetailUseCase(repository)

    @Provides
    fun provideGetFavoritesUseCase(repository: UserHomeRepository) = GetFavoritesUseCase(repository)

    @Provides
    fun provideGetPhoneNumberUseCase(repository: UserHomeRepository) = GetPhoneNumberUseCase(repository)

    @Provides
    fun provideGetPlaylistDetailUseCase(repository: UserHomeRepository) = GetPlaylistDetailUseCase(repository)

    @Provides
    fun provideGetPlaylistUseCase(repository: UserHomeRepository) = GetPlaylistUseCase(repository)

    @Provides
    fun provideGetReminderListUseCase(repository: UserHomeRepository) = GetReminderListUseCase(repository)

    @Provides
    fun provideGetSubscriptionsUseCase(repository: UserHomeRepository) = GetSubscriptionsUseCase(repository)

    @Provides
    fun provideGetUserSpaceUseCase(repository: UserHomeRepository) = GetUserSpaceUseCase(repository)

    @Provides
    fun provideUpdateSubscribeStatusUseCase(repository: UserHomeRepository) = UpdateSubscribeStatusUseCase(repository)

}
