/*
 * Forwards each heartbeat call to a single data source: fetching goes to the remote source and
 * saving to the local one, with nothing added on either path.
 */
package main.repository

import app.heartbeat.HeartBeat
import main.local.MainLocalDataSource
import main.remote.MainRemoteDataSource
import network.result.Result

class MainRepositoryImpl(
    private val remote: MainRemoteDataSource,
    private val local: MainLocalDataSource,
) : MainRepository {
    override suspend fun getHeartBeat(): Result<HeartBeat> = remote.heartBeat()

    override fun saveHeartBeat(heartBeat: HeartBeat?) = local.saveHeartBeat(heartBeat)
}
