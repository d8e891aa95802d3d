/*
 * Sends the live-TV requests to the backend through a Retrofit interface built on the shared
 * NetworkManager client. Each override creates the service through provideService, then forwards
 * its arguments one-to-one to a method of Api. Api maps each call to a path and HTTP verb, placing
 * ids in path segments and extra values in query parameters or a JSON body. Calls returning Single
 * or Completable are lazy RxJava sources, so nothing is sent until they are subscribed to. The
 * clip, channel-program and TV-home calls are suspend functions that must run inside a coroutine.
 */
package com.cylara.live.data.dataSource.remote

import com.cylara.core.entity.RestResponseModel
import com.cylara.core.helper.network.NetworkManager
import com.cylara.live.data.entity.BaseLiveHomeEntity
import com.cylara.live.data.entity.BaseProgramEntity
import com.cylara.live.data.entity.ChannelLiveHomeEntity
import com.cylara.live.data.entity.ClipBase
import com.cylara.live.data.entity.ClipEntity
import com.cylara.live.data.entity.CurrentProgramEntity
import com.cylara.live.data.entity.LiveContentDetailEntity
import com.cylara.live.data.entity.LiveHomeEntity
import com.cylara.live.data.entity.LiveProgramByTimeEntity
import com.cylara.live.data.entity.LiveTvHomeBase
import com.cylara.live.data.entity.LockEntity
import com.cylara.live.data.entity.LockPasswordEntity
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class LiveRemoteDataSourceImpl : LiveRemoteDataSource {

    /**
     * A new Api proxy is created from the client on every call rather than being kept in a field.
     */
    private fun provideService(): Api {
        return NetworkManager.getClient().create(Api::class.java)
    }

    override fun home(): Single<BaseLiveHomeEntity> {
        return provideService().home()
    }

    override fun homeMore(): Single<RestResponseModel<List<LiveHomeEntity>>> {
        return provideService().homeMore()
    }

    override fun detail(id: String): Single<LiveContentDetailEntity> {
        return provideService().detail(id)
    }

    override fun currentProgram(id: String): Single<CurrentProgramEntity> {
        return provideService().currentProgram(id)
    }

    override fun programByTime(
        id: String,
        beginTime: String,
        endTime : String
    ): Single<LiveProgramByTimeEntity> {
        // The ids and times are passed in the same order as the path segments: channel id, then
        // begin time, then end time.
        return provideService().programListByTime(id,  beginTime, endTime)
    }

    override fun channelMore(id: String): Single<RestResponseModel<List<LiveHomeEntity>>> {
        return provideService().channelMore(id)
    }

    override fun addReminder(id: String): Completable {
        return provideService().addReminder(id)
    }

    override fun channelByCategory(id: String): Single<ChannelLiveHomeEntity> {
        return provideService().channelByCategory(id)
    }

    /**
     * The model value is sent as the contentType query parameter.
     */
    override fun addFavorite(id: String,model:Int): Completable {
        return provideService().addFavorite(id,model)
    }

    override fun removeFavorite(id: String,model:Int): Completable {
        return provideService().removeFavorite(id,model)
    }

    /**
     * Being suspend, this returns the parsed body directly, and an HTTP or parse failure is raised
     * as an exception to the coroutine caller.
     */
    override suspend fun getChannelPrograms(category:String): BaseProgramEntity {
        return provideService().getChannelPrograms(category)
    }

    override suspend fun getClips(
        channel: String,
        program: String,
        category: String,
        limit: Int,
        offset: Int
    ): ClipBase {
        // Every argument is forwarded, so the Api defaults of limit 10 and offset 0 are never used
        // from here.
        return provideService().getClips(channel,program,category,limit,offset)
    }

    override suspend fun getClip(id: String): ClipEntity {
        return provideService().getClip(id)
    }

    override suspend fun getLiveTvHome(): LiveTvHomeBase {
        return provideService().getLiveTvHome()
    }

    override fun addRecord(channelNo: String, programId: String): Completable {
        return provideService().addRecord(channelNo,programId)
    }

    override fun addLock(id: String, playerType: Int): Completable {
        return provideService().addLock(id,playerType)
    }

    override fun removeLock(id: String): Completable {
        return provideService().removeLock(id)
    }

    override fun getLock(): Single<RestResponseModel<LockEntity>> {
        return provideService().getLock()
    }

    override fun checkPassword(password: String): Completable {
        // The plain password is wrapped in an entity so Retrofit sends it as the request body of
        // the check call.
        val lpe=LockPasswordEntity(password)
        return provideService().checkPassword(lpe)
    }

    /**
     * Retrofit generates the implementation at runtime from these annotations, and every path is
     * relative to the base URL configured on the NetworkManager client.
     */
    interface Api {

        @GET("v3/live/home")
        fun home(): Single<BaseLiveHomeEntity>

        @GET("v3/live/home/more")
        fun homeMore(): Single<RestResponseModel<List<LiveHomeEntity>>>

        @GET("v3/live/contents/{id}")
        fun detail(@Path("id")id:String): Single<LiveContentDetailEntity>

        @GET("v3/live/contents/{id}/currentprogram")
        fun currentProgram(@Path("id")id:String):  Single<CurrentProgramEntity>

        @GET("v3/live/channels/{id}/programs/{beginTime}/{endTime}")
        fun programListByTime(@Path("id")id:String,
                              @Path("beginTime")beginTime:String,
                              @Path("endTime")endTime:String): Single<LiveProgramByTimeEntity>

        @GET("v3/live/contents/{id}/more")
        fun channelMore(@Path("id")id:String): Single<RestResponseModel<List<LiveHomeEntity>>>

        @POST("v3/profile/reminder-management/{id}/add")
        fun addReminder(@Path("id")id:String): Completable

        @GET("v3/live/categories/{id}/channels")
        fun channelByCategory(@Path("id")id:String): Single<ChannelLiveHomeEntity>

        @POST("v3/profile/favorite-management/{id}/add")
        fun addFavorite(@Path("id")id: String,@Query("contentType") playerType:Int): Completable

        @POST("v3/profile/favorite-management/{id}/delete")
        fun removeFavorite(@Path("id")id: String,@Query("contentType") playerType:Int): Completable

        /**
         * This hits the same clips endpoint as getClips but sends only the category query. By
         * default an empty category is still sent as an empty parameter value.
         */
        @GET("v3/content/clips")
        suspend fun getChannelPrograms(@Query("category")category:String=""): BaseProgramEntity

        /**
         * Every filter defaults to an empty string, and paging defaults to the first ten items.
         */
        @GET("v3/content/clips")
        suspend fun getClips(
            @Query("channel")channel:String="",
            @Query("program")program:String="",
            @Query("category")category:String="",
            @Query("limit")limit:Int=10,
            @Query("offset")offset:Int=0
        ): ClipBase

        @GET("v3/content/clips/{id}")
        suspend fun getClip(@Path("id")id:String): ClipEntity

        @GET("v3/live/home/tv")
        suspend fun getLiveTvHome(): LiveTvHomeBase

        @POST("v3/common/live/record/{channel_no}/{program_id}/add")
        fun addRecord(@Path("channel_no")channelNo:String,
                      @Path("program_id")programId:String): Completable

        /**
         * Unlike the favorite calls, the content type here is a path segment rather than a query
         * parameter.
         */
        @POST("v3/common/add/lock/{id}/{contentType}")
        fun addLock(@Path("id")contentId:String,
                      @Path("contentType")playerType:Int): Completable

        @POST("v3/common/delete/lock/{id}")
        fun removeLock(@Path("id")contentId:String): Completable

        /**
         * The locked ids come back wrapped in a RestResponseModel, whose result is read by
         * LockResponseContentIds.
         */
        @GET("v3/common/get/lock")
        fun getLock():Single<RestResponseModel<LockEntity>>

        /**
         * Completes on a successful HTTP status and errors otherwise, so a failed password check
         * reaches the caller as an error.
         */
        @POST("v3/profile/user-management/password/check")
        fun checkPassword(@Body lockPassword:LockPasswordEntity): Completable
    }

}
