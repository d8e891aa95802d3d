/*
 * Fetches the history list from ApiService and wraps the outcome in a Result. Any throwable from
 * the call becomes a Failure via toRestErrorResponse, and each response is then converted to a
 * HistoryItem.
 */
package history

import app.core.util.toRestErrorResponse
import app.history.HistoryItem
import app.history.toHistoryItem
import api.ApiService
import network.result.Result
import network.result.map
import javax.inject.Inject

class HistoryRemoteDataSource @Inject constructor(
    private val service: ApiService
) {

    suspend fun getHistoryList(): Result<List<HistoryItem>> {
        return try {
            Result.Success(service.getHistory())
        } catch (error: Throwable) {
            Result.Failure(error.toRestErrorResponse())
        }.map { it.map { response -> response.toHistoryItem() } }
    }
}
