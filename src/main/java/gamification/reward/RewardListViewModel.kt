/*
 * Loads the user's point balance, the redeem options and the reward list, and exposes them and
 * one-shot messages as LiveData for the screen. Creating the view model starts both loads at once.
 * Each successful point load stores the options' deepLink in pendingMessage. A successful
 * conversion then re-emits it as successMessage and reloads the points. When checkIsMtn reports
 * false, convertPoint only emits the amount on redeemedPoint, and the conversion goes through
 * convertPointByPhone with a phone number.
 */
package gamification.reward

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.reward.RewardItem
import app.gamification.redeem.RedeemRemoteDataSource
import app.gamification2.PointRemoteDataSource
import com.cylara.core.base.SingleLiveEvent
import com.cylara.core.helper.network.AppPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject
import network.result.Result
import redeem.model.RedeemOptions
import app.gamification2.model.UserPoint

class RewardListViewModel @Inject constructor(
    private val dataSource: RewardListRemoteDataSource,
    private val redeemDataSource: RedeemRemoteDataSource,
    private val pointRemoteDataSource: PointRemoteDataSource
) : ViewModel() {

    private val mutableRewardList: MutableLiveData<Result<List<RewardItem>>> = MutableLiveData()
    val rewardList: LiveData<Result<List<RewardItem>>> = mutableRewardList

    private val mutablePointState: MutableLiveData<Pair<UserPoint, RedeemOptions>> = MutableLiveData()
    val pointState: LiveData<Pair<UserPoint, RedeemOptions>> = mutablePointState

    private val mutableMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val message: LiveData<String> = mutableMessage

    private val mutableSuccessMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val successMessage: LiveData<String> = mutableSuccessMessage

    private val mutableRedeemedPoint = SingleLiveEvent<Long>()
    val redeemedPoint: LiveData<Long> = mutableRedeemedPoint
    /**
     * Holds the deepLink from the last successful point load and stays null until one succeeds, so
     * a conversion finishing earlier emits no successMessage.
     */
    var pendingMessage: String? = null

    init {
        // Both functions launch their own coroutines and return at once, so the two loads run side
        // by side rather than in order.
        viewModelScope.launch {
            fetchPoint()
            fetchRewardList()
        }
    }

    private fun fetchPoint() = viewModelScope.launch {
        // Guests (or a missing store) have no points to show
        if (AppPreferences.preferences?.getBoolean("AUTH_IS_GUEST", true) ?: true) return@launch

        val pointResult = pointRemoteDataSource.getUserPoint()
        // A failed request ends the load quietly, with no message, and pointState keeps its
        // previous value.
        if (pointResult !is Result.Success) return@launch
        val point = pointResult.value

        val optionsResult = redeemDataSource.getRedeemOptionsList()
        if (optionsResult !is Result.Success) return@launch
        val options = optionsResult.value
        pendingMessage = options.deepLink

        Pair(point, options).also {
            mutablePointState.value = it
        }
    }

    fun convertPoint(point: Long) = viewModelScope.launch {
        // A number not on the operator is asked for first (redeemedPoint), then converted with it.
        val isMtn = redeemDataSource.checkIsMtn()
        // A false result from checkIsMtn emits the amount and stops, a failure shows a fixed retry
        // message and stops, and only a true result goes on to convert.
        if (isMtn is Result.Success && !isMtn.value) mutableRedeemedPoint.value = point
        if (isMtn is Result.Failure) mutableMessage.value = "لطفا دوباره سعی کنید"
        if (!(isMtn is Result.Success && isMtn.value)) return@launch
        val result = redeemDataSource.convertPoint(point)

        if (result is Result.Success) {
            mutableMessage.value = "با موفقیت انجام شد"

            pendingMessage?.let {
                mutableSuccessMessage.value = it
            }

            // Reloads the balance and pendingMessage after the conversion.
            fetchPoint()
        }

        if (result is Result.Failure) {
            val failure = result.error

            mutableMessage.value = failure.message
        }
    }

    fun convertPointByPhone(point: Long, phone: String) = viewModelScope.launch {
        val result = redeemDataSource.convertPoint(point, phone)

        if (result is Result.Success) {
            mutableMessage.value = "با موفقیت انجام شد"

            pendingMessage?.let {
                mutableSuccessMessage.value = it
            }

            fetchPoint()
        }

        if (result is Result.Failure) {
            val failure = result.error

            mutableMessage.value = failure.message
        }
    }

    /**
     * Fetch list of reward available in data source
     */
    fun fetchRewardList(): Job {
        return viewModelScope.launch {
            // Any result already stored, success or failure, skips the request.
            if (mutableRewardList.value != null) return@launch

            dataSource.getRewardsList().also { result ->
                if (result is Result.Success) {
                    val items = result.value
                    // A successful list also starts another point load, in addition to the one
                    // started at creation.
                    fetchPoint()
                }
                // Failures are posted here too, so observers receive either outcome.
                mutableRewardList.value = result
            }
        }
    }

    /**
     * Retry (or re-fetch)
     */
    fun retry() {
        viewModelScope.launch {
            // The inner launch already runs the work, so this outer coroutine ends immediately.
            fetchRewardList()
        }
    }
}
