/*
 * Implements the user home domain repository over a remote and a local data source, turning
 * network entities into domain models. Most methods forward one remote call, mapped by a mapper
 * object or by the private helpers at the bottom, which replace nulls with empty lists, empty
 * strings, zero or false. getFavorite and getBookmarks first ask the local source whether its
 * cache needs updating. If so, they fetch remotely and store the mapped result. Otherwise they
 * return the cached list.
 */
package com.cylara.user.home.data

import com.cylara.user.home.data.dataSource.local.UserHomeLocalDataSource
import com.cylara.user.home.data.dataSource.remote.UserHomeRemoteDataSource
import com.cylara.user.home.data.entity.BookmarkContentIdsEntity
import com.cylara.user.home.data.entity.ContentEntity
import com.cylara.user.home.data.entity.IdsEntity
import com.cylara.user.home.data.entity.PlaylistEntity
import com.cylara.user.home.data.entity.UserContentEntity
import com.cylara.user.home.domain.UserHomeRepository
import com.cylara.user.home.domain.model.BaseUserContentModel
import com.cylara.user.home.domain.model.BookmarkContentIdsModel
import com.cylara.user.home.domain.model.ContentModel
import com.cylara.user.home.domain.model.ReminderModel
import com.cylara.user.home.domain.model.UserContentModel
import com.cylara.user.home.domain.model.UserSpaceModel
import com.cylara.user.setting.domain.model.UserSubscriptionModel
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import network.result.Result
import network.result.map

class UserHomeRepositoryImpl @Inject constructor(
    private val userHomeRemoteDataSource: UserHomeRemoteDataSource,
    private val userHomeLocalDataSource: UserHomeLocalDataSource
) : UserHomeRepository {

    override fun getSpace(): Single<UserSpaceModel> {
        return userHomeRemoteDataSource.getUserSpace().map { UserSpaceMapper(it) }
    }

    override fun getPhoneNumber(): Single<String> {
        return userHomeLocalDataSource.phoneNumber
    }

    override suspend fun getCopyrightStatus(): Result<Boolean> {
        // Unlike the Rx-based methods, this one suspends and returns a Result, which is converted
        // with the map extension from network.result rather than an Rx operator.
        return userHomeRemoteDataSource.gteCopyrightStatus().map(CopyrightStatusMapper)
    }

    override fun getPlaylist(): Single<BaseUserContentModel> {
        return userHomeRemoteDataSource.getPlaylist().map { response ->
            val ids = response.result?.ids?.map { it } ?: emptyList()
            val contentList = mapListModel(response.result?.contents)
            // Playlist ids fill the first list of BaseUserContentModel and the second stays empty;
            // getBookmarks uses the opposite slot.
            BaseUserContentModel(ids, emptyList(), contentList)
        }
    }

    override fun getPlaylistDetail(rq: List<String>): Single<List<PlaylistEntity>> {
        return userHomeRemoteDataSource.getPlaylistDetail(IdsEntity(rq)).map(PlaylistDetailMapper)
    }

    override fun deletePlayList(id: String): Completable {
        return userHomeRemoteDataSource.deletePlayList(id)
    }

    override fun getFavorite(): Single<BaseUserContentModel> {
        // The cache check runs when getFavorite is called, not when the returned Single is
        // subscribed, so a Single held and subscribed later still follows the choice made at call
        // time.
        if (userHomeLocalDataSource.favoriteCacheNeedUpdate()) {
            return userHomeRemoteDataSource.getFavoriteList()
                .map { response ->
                    val ids = response.result?.ids?.map { it } ?: emptyList()
                    val contentList = mapListModel(response.result?.contents)
                    // Only a successfully mapped model reaches favoriteCacheData; a failed request
                    // stores nothing and emits its error, without falling back to the cached list.
                    BaseUserContentModel(ids, emptyList(), contentList)
                }.doOnSuccess { response ->
                    userHomeLocalDataSource.favoriteCacheData(response)
                }
        }
        // Reached only when the local source reports the favorite cache as current, so no remote
        // request is made.
        return userHomeLocalDataSource.favoriteList
    }

    override fun getFavoriteDetail(rq: List<String>): Single<List<UserContentModel>> {
        // Each UserContentEntity in the result becomes a UserContentModel through mapListModel,
        // keeping the order of the response.
        return userHomeRemoteDataSource.getFavoriteDetail(IdsEntity(rq)).map { response ->
            response.result!!.map { mapListModel(it) }
        }
    }

    override fun getBookmarks(): Single<BaseUserContentModel> {
        if (userHomeLocalDataSource.bookmarkCacheNeedUpdate()) {
            return userHomeRemoteDataSource.getBookMarkList()
                .map { response ->
                    val ids =
                        response.result?.bookmarkContentIds?.map { mapBookmarkIdsModel(it) }
                            ?: emptyList()
                    val contentList = mapListModel(response.result?.contents)
                    // Bookmark entries carry a rangeTime as well as an id, so they go in the
                    // second list of BaseUserContentModel while the plain id list stays empty.
                    BaseUserContentModel(emptyList(), ids, contentList)
                }.doOnSuccess { response ->
                    userHomeLocalDataSource.bookmarkCacheData(response)
                }
        }
        return userHomeLocalDataSource.bookMarkList
    }

    override fun getBookmarkDetail(rq: List<String>): Single<List<UserContentModel>> {
        return userHomeRemoteDataSource.getBookmarkDetail(IdsEntity(rq)).map { response ->
            response.result!!.map { mapListModel(it) }
        }
    }

    override fun getReminders(): Single<List<ReminderModel>> {
        return userHomeRemoteDataSource.getReminders().map(RemindersMapper)
    }

    override fun deleteReminder(id: String): Completable {
        return userHomeRemoteDataSource.deleteReminder(id)
    }

    override fun getSubscriptions(): Single<List<UserSubscriptionModel>> {
        return userHomeRemoteDataSource.getSubscriptionList().map(UserSubscriptionsMapper)
    }

    override fun updateSubscribeStatus(id: String, isSubscribe: Boolean): Completable {
        return userHomeRemoteDataSource.updateSubscribeStatus(id, isSubscribe)
    }


    /**
     * Accepts null so callers can pass response.result?.contents directly; a null entity yields no
     * contents, showMore false and an empty id and title.
     */
    private fun mapListModel(entity: UserContentEntity?): UserContentModel {
        return UserContentModel(
            contents = entity?.contents?.map { mapContentModel(it) } ?: emptyList(),
            showMore = entity?.showMore ?: false,
            id = entity?.id ?: "",
            title = entity?.title ?: ""
        )
    }

    /**
     * id and isFavorite are copied as they are; a missing image URL or name becomes an empty
     * string, a missing type 0 and a missing rate 0.0.
     */
    private fun mapContentModel(entity: ContentEntity): ContentModel {
        return ContentModel(
            id = entity.id,
            imageUrl = entity.imageURL ?: "",
            isFavorite = entity.isFavorite,
            name = entity.name ?: "",
            type = entity.type ?: 0,
            rate = entity.rate ?: 0.0
        )
    }

    /**
     * Copies both fields unchanged, with no defaults applied.
     */
    private fun mapBookmarkIdsModel(entity: BookmarkContentIdsEntity): BookmarkContentIdsModel {
        return BookmarkContentIdsModel(
            id = entity.id,
            rangeTime = entity.rangeTime
        )
    }

}
