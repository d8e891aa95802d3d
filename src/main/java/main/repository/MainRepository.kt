/*
 * Contract for fetching a heartbeat as a Result and saving one locally.
 */
package main.repository

import app.heartbeat.HeartBeat
import network.result.Result

interface MainRepository {
    suspend fun getHeartBeat(): Result<HeartBeat>

    fun saveHeartBeat(heartBeat: HeartBeat?)
}
