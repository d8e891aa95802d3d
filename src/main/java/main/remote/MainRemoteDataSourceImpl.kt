/*
 * Calls a remote heartbeat POST endpoint through a Retrofit interface and returns the outcome as
 * Result.Success or, on any thrown error, Result.Failure.
 */
package main.remote

import app.core.util.toRestErrorResponse
import app.heartbeat.HeartBeat
import com.cylara.core.helper.network.NetworkManager
import network.result.Result
import retrofit2.http.POST

class MainRemoteDataSourceImpl : MainRemoteDataSource {

    interface HeartbeatApi {
        @POST("v3/frequents/heartbit")
        suspend fun heartBeat() : HeartBeat
    }

    private fun getApi(): HeartbeatApi = NetworkManager
        .getClient(true)
        .create(HeartbeatApi::class.java)

    override suspend fun heartBeat(): Result<HeartBeat> {
        // Because getApi() runs inside the try, errors while creating the client also become a
        // Failure.
        return try {
            val rsp = getApi().heartBeat()
            Result.Success(rsp)
        } catch (t: Throwable){
            Result.Failure(t.toRestErrorResponse())
        }
    }

}
