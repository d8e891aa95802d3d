/*
 * Turns reward API calls into Result values, catching any throwable as a Failure built by
 * toRestErrorResponse. Reward detail responses are then mapped into a RewardItem.
 */
package app.gamification.rewarddetail

import app.core.util.toRestErrorResponse
import api.ApiService
import app.reward.RewardDetailResponseDto
import app.reward.RewardItem
import app.reward.toRewardItem
import javax.inject.Inject
import network.result.Result
import network.result.map

class RewardDetailRemoteDataSource @Inject constructor(
    private val service: ApiService
) {

    /**
     * The successful value is the raw service response, with no mapping.
     */
    suspend fun applyForReward(uuid: String) = try {
        Result.Success(service.applyForReward(uuid))
    } catch (throwable: Throwable) {
        Result.Failure(throwable.toRestErrorResponse())
    }

    suspend fun getRewardDetail(id: String) = try {
        Result.Success(service.getRewardDetail(id))
    } catch (throwable: Throwable) {
        Result.Failure(throwable.toRestErrorResponse())
    }.map(RewardDetailMapper)

    private object RewardDetailMapper : (RewardDetailResponseDto) -> RewardItem {

        override fun invoke(result: RewardDetailResponseDto): RewardItem {
            // Comparing to true makes a null isParticipant count as not participating.
            return result.data.toRewardItem(result.isParticipant == true)
        }

    }

}
