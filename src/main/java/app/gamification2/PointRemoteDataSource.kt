/*
 * Calls ApiService.getUserPoint and returns its body in Result.Success, or converts any Throwable
 * it throws with toRestErrorResponse and returns it in Result.Failure.
 */
package app.gamification2

import api.ApiService
import app.core.util.toRestErrorResponse
import app.gamification2.model.UserPoint
import javax.inject.Inject
import network.result.Result

class PointRemoteDataSource @Inject constructor(
    private val service: ApiService
) {
    suspend fun getUserPoint(): Result<UserPoint> = try {
        Result.Success(service.getUserPoint())
    } catch (t: Throwable) {
        Result.Failure(t.toRestErrorResponse())
    }
}
