package com.cylara.live.data

import network.result.safeApiCall
import com.cylara.live.data.model.BannerDto
import com.cylara.live.data.model.LiveContentDetailDto
import com.cylara.live.data.model.LiveDiscoveryItem
import com.cylara.live.data.model.LiveDiscoveryItemDto
import com.cylara.live.data.model.toLiveDiscoveryItem
import app.discovery.DiscoveryService
import network.result.Result
import network.result.map
import javax.inject.Inject

/**
 * Remote data source for live discovery content, events and votes.
 */
class LiveDiscoveryRemoteDatasource @Inject constructor(
    private val liveDiscoveryService: DiscoveryService,
) {
    suspend fun fetchSliders(): Result<List<BannerDto>> = safeApiCall {
        liveDiscoveryService.fetchSliders()
    }

    suspend fun fetchContents(page: Int): Result<List<LiveDiscoveryItemDto>> = safeApiCall {
        liveDiscoveryService.fetchContents(page)
    }

    /**
     * The channel detail DTO is converted to a LiveDiscoveryItem through Result.map.
     */
    suspend fun fetchChannelInfo(channelId: String, streamTypeId: Int): Result<LiveDiscoveryItem> =
        safeApiCall {
            liveDiscoveryService.fetchChannelInfo(channelId, streamTypeId)
        }.map(LiveContentDetailDto::toLiveDiscoveryItem)

    /**
     * Each EventDto becomes an Event, so null redirect and play URLs arrive as empty strings.
     */
    suspend fun getEvents(): Result<List<com.cylara.live.data.Event>> = safeApiCall {
        liveDiscoveryService.getEvents()
    }.map { list -> list.map { it.toEvent() } }

    suspend fun infoVote(): Result<VoteInfo> = safeApiCall { liveDiscoveryService.infoVote() }

    /**
     * This call is not wrapped in safeApiCall, so any exception from the service reaches the
     * caller.
     */
    suspend fun submitVote(submit: VoteSubmit) {
        liveDiscoveryService.submitVote(submit)
    }

    /**
     * Same as submitVote: no safeApiCall wrapper, no result returned.
     */
    suspend fun cancelVote() {
        liveDiscoveryService.cancelVote()
    }
}
