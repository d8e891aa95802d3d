/*
 * Contract for fetching a heartbeat from the server, wrapped in a Result.
 */
package main.remote

import app.heartbeat.HeartBeat
import network.result.Result

interface MainRemoteDataSource {
    suspend fun heartBeat(): Result<HeartBeat>
}
