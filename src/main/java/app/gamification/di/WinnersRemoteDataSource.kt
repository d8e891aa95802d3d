/*
 * Fetches the winners for an id from ApiService and wraps the outcome in Result, converting each
 * response item to a Winner on success.
 */
package app.gamification.di

import app.core.util.toRestErrorResponse
import api.ApiService
import network.result.Result
import network.result.map
import winners.Winner
import winners.toWinner
import javax.inject.Inject

class WinnersRemoteDataSource @Inject constructor(
    private val service: ApiService,
) {
    suspend fun getWinners(id: String): Result<List<Winner>> {
       return try {
            val response = service.getWinners(id)
           Result.Success(response)
       } catch(e: Throwable) {
           Result.Failure(e.toRestErrorResponse())
       }.map { data ->
           data.map { item ->
               item.toWinner()
           }
       }
    }
}
