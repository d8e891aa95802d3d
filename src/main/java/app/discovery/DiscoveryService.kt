/*
 * Retrofit interface of the live discovery endpoints under v3/discovery; each suspend call returns
 * the converted response body or throws on failure.
 */
package app.discovery

import com.cylara.live.data.EventDto
import com.cylara.live.data.VoteInfo
import com.cylara.live.data.VoteSubmit
import com.cylara.live.data.model.BannerDto
import com.cylara.live.data.model.LiveContentDetailDto
import com.cylara.live.data.model.LiveDiscoveryItemDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Live discovery endpoints (sliders, day contents, channel info, events, vote). */
interface DiscoveryService {

    @GET("v3/discovery/sliders")
    suspend fun fetchSliders(): List<BannerDto>

    @GET("v3/discovery/contents")
    suspend fun fetchContents(@Query("page") page: Int): List<LiveDiscoveryItemDto>

    /**
     * Fills both path parts; e.g. channel abc with stream type 2 requests
     * v3/discovery/channels/abc/2.
     */
    @GET("v3/discovery/channels/{id}/{streamType}")
    suspend fun fetchChannelInfo(@Path("id") channelId: String, @Path("streamType") streamTypeId: Int): LiveContentDetailDto

    @GET("v3/discovery/events")
    suspend fun getEvents(): List<EventDto>

    @GET("v3/discovery/vote")
    suspend fun infoVote(): VoteInfo

    /**
     * Same path as infoVote, but sent as POST with the VoteSubmit as the body; no result is read.
     */
    @POST("v3/discovery/vote")
    suspend fun submitVote(@Body submit: VoteSubmit)

    @POST("v3/discovery/vote/cancel")
    suspend fun cancelVote()
}
