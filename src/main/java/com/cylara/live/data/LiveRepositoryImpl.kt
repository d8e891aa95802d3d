/*
 * Implements the live-TV repository by passing calls to a remote data source and, for favorites
 * and locks, also to a local cache. RxJava Single and Completable methods convert entities to
 * domain models inside map operators. Suspend methods switch to Dispatchers.IO and convert with
 * the asModel and asProgramModel extensions, while clip paging wraps ClipPagingSource in a Pager.
 * Favorite and lock changes reach the local cache only after the remote call completes, so a
 * failed remote call leaves the cache as it was. Private mappers replace null entity fields with
 * empty strings or zero.
 */
package com.cylara.live.data

import com.cylara.core.helper.network.AppPreferences
import app.prefs.PreferenceStore.Companion.putBoolean
import com.cylara.live.data.dataSource.local.LiveLocalDataSource
import com.cylara.live.data.dataSource.remote.LiveRemoteDataSource
import com.cylara.live.data.entity.BaseLiveHomeEntity
import com.cylara.live.data.entity.ChannelEntity
import com.cylara.live.data.entity.ClipEntity
import com.cylara.live.data.entity.LiveContentEntity
import com.cylara.live.data.entity.LiveHomeEntity
import com.cylara.live.data.entity.LiveProgramEntity
import com.cylara.live.data.entity.LockEntity
import com.cylara.live.data.entity.asModel
import com.cylara.live.data.entity.asProgramModel
import com.cylara.live.data.paging.ClipPagingSource
import com.cylara.live.domain.LiveRepository
import com.cylara.live.domain.model.BaseLiveHomeModel
import com.cylara.live.domain.model.BaseUserContentModel
import com.cylara.live.domain.model.ChannelCategoryModel
import com.cylara.live.domain.model.ChannelModel
import com.cylara.live.domain.model.ClipModel
import com.cylara.live.domain.model.ClockTableModel
import com.cylara.live.domain.model.LiveContentDetailModel
import com.cylara.live.domain.model.LiveContentModel
import com.cylara.live.domain.model.LiveDayModel
import com.cylara.live.domain.model.LiveHomeModel
import com.cylara.live.domain.model.LiveProgramModel
import com.cylara.live.domain.model.LiveTvHomeModel
import com.cylara.live.domain.model.ProgramModel
import com.cylara.live.domain.model.ViewType
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

/**
 * Holds no mutable state of its own; all caching lives in liveLocalDataSource, and the favorite
 * flag lives in AppPreferences.
 */
class LiveRepositoryImpl @Inject constructor(
    private val liveRemoteDataSource: LiveRemoteDataSource,
    private val liveLocalDataSource: LiveLocalDataSource
) : LiveRepository {

    /**
     * The preference flag is written as soon as this method runs, before anyone subscribes and
     * whatever the remote outcome. doOnComplete then adds the item to the local favorite cache
     * only if the remote call succeeds.
     */
    override fun addFavorite(id: String, contentType: Int): Completable {
        // Mark the favorite version as updated
        AppPreferences.preferences?.putBoolean("HEART_BEAT_FAVORITE_VERSION_UPDATED", true)
        return liveRemoteDataSource.addFavorite(id, contentType).doOnComplete {
            liveLocalDataSource.addToCacheFavorite(id, contentType)
        }
    }

    /**
     * Same order as addFavorite but without the preference flag: the remote call runs first, and
     * the lock is cached only when it completes.
     */
    override fun addLock(id: String, contentType: Int): Completable {
        return liveRemoteDataSource.addLock(id, contentType).doOnComplete {
            liveLocalDataSource.addToCacheLock(id, contentType)
        }
    }

    /**
     * A direct pass-through with no local cache update, so nothing local reflects the new record.
     */
    override fun addRecord(channelNo: String, programId: String): Completable {
        return liveRemoteDataSource.addRecord(channelNo, programId)
    }

    /**
     * A direct pass-through; reminders are not cached locally.
     */
    override fun addReminder(id: String): Completable {
        return liveRemoteDataSource.addReminder(id)
    }

    /**
     * Every channel goes through mapChannel, so null fields inside an entry become empty strings
     * or 0.
     */
    override fun channelByCategory(id: String): Single<List<ChannelModel>> {
        return liveRemoteDataSource.channelByCategory(id).map {
            it.channels.map { channel -> mapChannel(channel) }
        }
    }

    /**
     * A null result yields an empty list rather than an error, so subscribers see success with no
     * sections.
     */
    override fun channelMore(id: String): Single<List<LiveHomeModel>> {
        return liveRemoteDataSource.channelMore(id).map {
            it.result?.map { home -> mapHomeModel(home) } ?: mutableListOf()
        }
    }

    override fun checkPassword(password: String): Completable {
        return liveRemoteDataSource.checkPassword(password)
    }

    /**
     * Only the program name is kept from the remote response; every other field is dropped.
     */
    override fun currentProgram(id: String): Single<String> {
        return liveRemoteDataSource.currentProgram(id).map {
            it.currentProgramName
        }
    }

    /**
     * Builds the detail model in one pass: days, with their nested clock tabs, are copied field by
     * field, and programs go through mapProgram. The top-level fields are passed as they are,
     * without the null defaults that mapProgram applies.
     */
    override fun detail(id: String): Single<LiveContentDetailModel> {
        return liveRemoteDataSource.detail(id).map {
            LiveContentDetailModel(
                tsLength = it.tsLength,
                channelIcon = it.channelIcon,
                channelNo = it.channelNo,
                currentProgramName = it.currentProgramName,
                id = it.id,
                isFavorite = it.isFavorite,
                isTsTv = it.isTsTv,
                liveType = it.liveType,
                name = it.name,
                shareUrl = it.shareUrl,
                hasMore = it.hasMore,
                days = it.days.map { entityDays ->
                    LiveDayModel(
                        isCurrent = entityDays.isCurrent,
                        name = entityDays.name,
                        clockTabs = entityDays.clockTabs.map { clockTab ->
                            ClockTableModel(
                                isCurrent = clockTab.isCurrent,
                                beginTime = clockTab.beginTime,
                                endTime = clockTab.endTime,
                                formatBeginTime = clockTab.formatBeginTime,
                                formatEndTime = clockTab.formatEndTime
                            )
                        }
                    )
                },
                programs = it.programs.map { program ->
                    mapProgram(program)
                }
            )
        }
    }

    /**
     * Emits raw ClipEntity pages rather than models. Pages hold 10 items, and the factory lambda
     * builds a fresh ClipPagingSource whenever the Pager needs one, such as after invalidation,
     * because a paging source cannot be reused.
     */
    override suspend fun getClipPaging(
        channelId: String,
        program: String,
        category: String
    ): Flow<PagingData<ClipEntity>> =
        Pager(
            config = PagingConfig(
                pageSize = 10
            ),
            pagingSourceFactory = {
                ClipPagingSource(
                    liveRemoteDataSource,
                    channelId,
                    program,
                    category
                )
            }
        ).flow

    /**
     * Offset-based fetch: limit and offset go to the remote call unchanged. For example, limit 10
     * with offset 20 asks for the third page of ten.
     */
    override suspend fun getChannelArchives(
        channelId: String,
        program: String,
        clipCategory: String,
        limit: Int,
        offset: Int
    ): List<ClipModel> = withContext(Dispatchers.IO) {
        liveRemoteDataSource.getClips(
            channelId,
            program,
            clipCategory,
            limit,
            offset
        ).clips.map {
            it.asModel()
        }
    }

    override suspend fun getChannelPrograms(clipCategory: String): List<ProgramModel> =
        withContext(Dispatchers.IO) {
            // A null programs list yields emptyList, so callers never get null.
            liveRemoteDataSource.getChannelPrograms(clipCategory).programs?.map {
                it.asProgramModel()
            } ?: emptyList()
        }

    override suspend fun getClip(clipId: String): ClipModel = withContext(Dispatchers.IO) {
        liveRemoteDataSource.getClip(clipId).asModel()
    }

    /**
     * Served only from the local cache, which addFavorite and removeFavorite keep in step after
     * each successful remote change.
     */
    override fun getFavoriteList(): Single<BaseUserContentModel> {
        return liveLocalDataSource.getFavoriteList()
    }

    override suspend fun getLiveTvHome(): List<LiveTvHomeModel> = withContext(Dispatchers.IO) {
        liveRemoteDataSource.getLiveTvHome().sections.map {
            it.asModel()
        }
    }

    override fun getLock(): Single<List<String>> {
        // The choice between cache and network is made when getLock is called, not when the Single
        // is subscribed.
        return if (liveLocalDataSource.lockCacheNeedUpdate()) {
            liveRemoteDataSource.getLock().map {
                // If LockResponseContentIds returns null, an empty list takes its place, so the
                // cache stores an empty LockEntity instead of failing.
                LockResponseContentIds(it) ?: emptyList()
            }.doOnSuccess {
                // Caches the fetched ids so that later calls can use the local branch once the
                // cache no longer needs updating.
                liveLocalDataSource.lockCacheData(LockEntity(it))
            }
        } else {
            // Reads the stored LockEntity and hands back only its contentIds.
            liveLocalDataSource.getLock().map { it.contentIds }
        }
    }

    override fun home(): Single<BaseLiveHomeModel> {
        return liveRemoteDataSource.home().map {
            mapHome(it)
        }
    }

    override fun homeMore(): Single<List<LiveHomeModel>> {
        return liveRemoteDataSource.homeMore().map {
            it.result?.map { home -> mapHomeModel(home) } ?: mutableListOf()
        }
    }

    override fun programByTime(
        id: String,
        beginTime: String,
        endTime: String
    ): Single<List<LiveProgramModel>> {
        return liveRemoteDataSource.programByTime(
            id, beginTime, endTime
        ).map {
            // Each program goes through mapProgram, which replaces null strings with "" and null
            // numbers with 0.
            it.programs.map { model ->
                mapProgram(model)
            }
        }
    }

    /**
     * Like addFavorite, the flag is set at call time. The cache removal uses only the id, with no
     * contentType.
     */
    override fun removeFavorite(id: String, contentType: Int): Completable {
        // Mark the favorite version as updated
        AppPreferences.preferences?.putBoolean("HEART_BEAT_FAVORITE_VERSION_UPDATED", true)
        return liveRemoteDataSource.removeFavorite(id, contentType).doOnComplete {
            liveLocalDataSource.removeFromCacheFavorite(id)
        }
    }

    /**
     * The lock is removed from the cache only after the remote removal completes.
     */
    override fun removeLock(id: String): Completable {
        return liveRemoteDataSource.removeLock(id).doOnComplete {
            liveLocalDataSource.removeFromCacheLock(id)
        }
    }

    /**
     * Null-safe copy of a program: every missing string becomes "" and every missing number
     * becomes 0, so the model never carries nulls.
     */
    private fun mapProgram(liveProgram: LiveProgramEntity) = LiveProgramModel(
        channelName = liveProgram.channelName ?: "",
        channelIcon = liveProgram.channelIconURL ?: "",
        channelID = liveProgram.channelId ?: "",
        formatBeginTime = liveProgram.formatBeginTime ?: "",
        formatEndTime = liveProgram.formatEndTime ?: "",
        id = liveProgram.id ?: "",
        channelNo = liveProgram.channelNo ?: "",
        mediaId = liveProgram.mediaId ?: "",
        imageUrl = liveProgram.imageUrl ?: "",
        name = liveProgram.name ?: "",
        programType = liveProgram.programType ?: 0,
        duration = liveProgram.duration ?: 0,
        elapsedTime = liveProgram.elapsedTime ?: 0
    )

    private fun mapContentModel(liveContent: LiveContentEntity) = LiveContentModel(
        imageUrl = liveContent.bigImage ?: liveContent.imageUrl ?: liveContent.imageURL ?: "",
        id = liveContent.id,
        type = liveContent.type,
        rate = liveContent.rate,
        name = liveContent.name ?: "",
        iconUrl = liveContent.iconURL ?: ""
    )

    /**
     * The featured channel may be null; mapChannel then returns a model with all fields empty.
     */
    private fun mapHome(liveHome: BaseLiveHomeEntity) = BaseLiveHomeModel(
        channelCategories = liveHome.channelCategories.map {
            ChannelCategoryModel(
                it.id, it.name, it.isCurrent
            )
        },
        channel = mapChannel(liveHome.channel),
        channels = liveHome.channels.map {
            mapChannel(it)
        },
        hasMore = liveHome.hasMore
    )

    /**
     * Takes a nullable entity: null gives empty strings everywhere and type 0, so mapHome and
     * channelByCategory never pass nulls on.
     */
    private fun mapChannel(channelModel: ChannelEntity?) = ChannelModel(
        channelNo = channelModel?.channelNo ?: "",
        id = channelModel?.id ?: "",
        imageUrl = channelModel?.imageUrl ?: "",
        mediaId = channelModel?.mediaId ?: "",
        name = channelModel?.name ?: "",
        programName = channelModel?.programName ?: "",
        type = channelModel?.type ?: 0,
        clipCategory = channelModel?.clipCategory ?: "",
        shareURL = channelModel?.shareURL ?: ""
    )

    /**
     * A null contents or programs list becomes empty. The raw viewType is converted through
     * ViewType.get.
     */
    private fun mapHomeModel(liveHome: LiveHomeEntity) = LiveHomeModel(
        contents = liveHome.contents?.map { mapContentModel(it) } ?: emptyList(),
        contentsProgram = liveHome.programs?.map { mapProgram(it) } ?: emptyList(),
        showMore = liveHome.showMore,
        id = liveHome.id,
        title = liveHome.title,
        viewOrder = liveHome.viewOrder,
        viewType = ViewType.get(liveHome.viewType)
    )
}
