/*
 * Wraps DiscoveryService calls for live discovery, passing fetches through safeNetworkCall so they
 * return Result values. Sliders, contents and vote info come back as received, while channel info
 * and events are converted to domain types with Result.map. Vote submission and cancellation call
 * the service directly and return nothing.
 */
package com.cylara.live.data

import com.cylara.core.helper.network.common.safeNetworkCall
import com.cylara.live.data.model.BannerDto
import com.cylara.live.data.model.LiveContentDetailDto
import com.cylara.live.data.model.LiveDiscoveryItem
import com.cylara.live.data.model.LiveDiscoveryItemDto
import com.cylara.live.data.model.toLiveDiscoveryItem
import network.result.Result
import network.result.map
import app.discovery.DiscoveryService
import javax.inject.Inject

/**
 * Remote data source for live discovery content, events and votes.
 */
class LiveDiscoveryRemoteDatasource @Inject constructor(
    private val liveDiscoveryService: DiscoveryService,
) {
    suspend fun fetchSliders(): Result<List<BannerDto>> = safeNetworkCall {
        liveDiscoveryService.fetchSliders()
    }

    suspend fun fetchContents(page: Int): Result<List<LiveDiscoveryItemDto>> = safeNetworkCall {
        liveDiscoveryService.fetchContents(page)
    }

    /**
     * Returns a LiveDiscoveryItem built from the detail DTO rather than the DTO itself.
     */
    suspend fun fetchChannelInfo(channelId: String, streamTypeId: Int): Result<LiveDiscoveryItem> =
        safeNetworkCall {
            liveDiscoveryService.fetchChannelInfo(channelId, streamTypeId)
        }.map(LiveContentDetailDto::toLiveDiscoveryItem)

    suspend fun getEvents(): Result<List<com.cylara.live.data.Event>> = safeNetworkCall {
        liveDiscoveryService.getEvents()
    }.map { list -> list.map { it.toEvent() } }

    suspend fun infoVote(): Result<VoteInfo> = safeNetworkCall { liveDiscoveryService.infoVote() }

    /**
     * Not wrapped in safeNetworkCall, so any exception thrown by the service reaches the caller;
     * cancelVote below behaves the same way.
     */
    suspend fun submitVote(submit: VoteSubmit) {
        liveDiscoveryService.submitVote(submit)
    }

    suspend fun cancelVote() {
        liveDiscoveryService.cancelVote()
    }
}
