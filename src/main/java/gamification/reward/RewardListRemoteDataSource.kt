/*
 * Fetches the reward list from the API service, turns any thrown error into a Failure result, and
 * maps fetched DTOs to RewardItem values.
 */
package gamification.reward

import app.core.util.toRestErrorResponse
import app.reward.RewardItem
import app.reward.toRewardItem
import javax.inject.Inject
import api.ApiService
import network.result.Result
import network.result.map

class RewardListRemoteDataSource @Inject constructor(
	private val service: ApiService
) {
	suspend fun getRewardsList(): Result<List<RewardItem>> {
		val result = try {
			val dtoList = service.getRewardsList()
			Result.Success(dtoList)
		} catch (t: Throwable) {
			// Errors are returned to the caller as a Failure instead of being thrown.
			Result.Failure(t.toRestErrorResponse())
		}
		return result.map { list ->
			list.map { it.toRewardItem() }
		}
	}
}
