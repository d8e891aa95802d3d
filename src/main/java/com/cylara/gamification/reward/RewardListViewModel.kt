/*
 * Drives a rewards screen. On creation it loads the user's points together with redeem info, then
 * the reward list, and publishes each as LiveData. Converting points first runs a phone check
 * through the redeem source. If that check returns false, the point amount is emitted so the
 * screen can collect a phone number and call the two-argument overload. A successful conversion
 * posts a message, emits the stored deep link if one was loaded, and reloads points. Messages,
 * deep links and phone prompts are sent as single-shot events.
 */
package com.cylara.gamification.reward

import redeemdata.RedeemDataSource
import redeemmodel.RedeemResult
import rewarddata.RewardDataSource
import rewardmodel.RewardItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.core.base.SingleLiveEvent
import apiresult.ApiResult
import kotlinx.coroutines.launch
import javax.inject.Inject
import pointdata.PointRemoteDataSource
import pointmodel.Point

class RewardListViewModel @Inject constructor(
    private val dataSource: RewardDataSource,
    private val redeemDataSource: RedeemDataSource,
    private val pointRemoteDataSource: PointRemoteDataSource
) : ViewModel() {


    /**
     * Set only by a successful redeem-info load in fetchPoint. It stays null until then, and
     * conversions emit no deep link while it is null.
     */
    var redeemDeepLink: String? = null
    private val _items = MutableLiveData<ApiResult<List<RewardItem>>>()
    val items: LiveData<ApiResult<List<RewardItem>>>
        get() = _items

    /**
     * Posted only when both the point call and the redeem-info call succeed. Any failure leaves
     * the previous pair in place and reports nothing.
     */
    private val _options = MutableLiveData<Pair<Point, RedeemResult>>()
    val options: LiveData<Pair<Point, RedeemResult>>
        get() = _options

    private val _messageLiveData = SingleLiveEvent<String>()
    val messageLiveData: LiveData<String> get() = _messageLiveData

    private val _deepLinkLiveData = SingleLiveEvent<String>()
    val deepLinkLiveData: LiveData<String> get() = _deepLinkLiveData

    /**
     * Carries the point amount whose conversion still needs a phone number.
     */
    private val _getMtnPhoneLiveData = SingleLiveEvent<Long>()
    val getMtnPhoneLiveData: LiveData<Long> get() = _getMtnPhoneLiveData


    init {
        viewModelScope.launch {
            fetchPoint()
            fetchRewardList()
        }
    }


    /**
     * Both calls run in order inside one coroutine, and redeem info is requested only after points
     * load successfully.
     */
    private fun fetchPoint() = viewModelScope.launch {
        val pointResult = pointRemoteDataSource.getPoint()

        when (pointResult) {
            is ApiResult.Success -> {
                val myPoint = pointResult.value
                val optionsResult = redeemDataSource.getRedeemInfo()
                when (optionsResult) {
                    is ApiResult.Success -> {
                        val res = optionsResult.value
                        redeemDeepLink = res.deepLink
                        _options.value = Pair(myPoint, res)

                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Does nothing once a successful list is stored, because fetchRewardList returns early in that
     * case.
     */
    fun retry() {
        viewModelScope.launch {
            fetchRewardList()
        }
    }


    private fun fetchRewardList() = viewModelScope.launch {


        // Only a successful list is kept; a failed one may be fetched again
        if (_items.value is ApiResult.Success) return@launch
        val rewardListResult = dataSource.getRewardList()
        if (rewardListResult is ApiResult.Success) {
            val rewardList = rewardListResult.value
            // Points are reloaded after each successful list load, in addition to the load started
            // in init.
            fetchPoint()
        }
        // Errors are stored too, so observers see the failure and can call retry.
        _items.value = rewardListResult
    }

    fun convertPoint(point: Long) = viewModelScope.launch {


        val isMtn = redeemDataSource.checkMtnPhone()

        when (isMtn) {
            is ApiResult.Success -> {
                // When the check returns false, nothing is converted. The amount goes to the
                // screen, which can then call convertPoint(point, phone).
                if (!isMtn.value) {
                    _getMtnPhoneLiveData.value = point
                } else {
                    val result = redeemDataSource.confirmPoint(point)
                    if (result is ApiResult.Success) {
                        _messageLiveData.value = "با موفقیت انجام شد"
                        redeemDeepLink?.let {
                            _deepLinkLiveData.value = it
                        }

                        // Reloads points so that options reflect the new balance.
                        fetchPoint()

                    }
                    if (result is ApiResult.Error) {
                        _messageLiveData.value = result.error.message
                    }
                }
            }
            is ApiResult.Error -> {

                // A check error shows a fixed message rather than the server's error message.
                _messageLiveData.value = "لطفا دوباره سعی کنید"
            }
        }


    }

    /**
     * Handles success and error the same way as the one-argument overload, but skips the phone
     * check and sends the given phone with the amount.
     */
    fun convertPoint(point: Long, phone: String) = viewModelScope.launch {
        val result = redeemDataSource.convertPoint(point, phone)
        if (result is ApiResult.Success) {
            val res = result.value
            _messageLiveData.value = "با موفقیت انجام شد"
            redeemDeepLink?.let {
                _deepLinkLiveData.value = it
            }

            fetchPoint()
        }
        if (result is ApiResult.Error) {
            _messageLiveData.value = result.error.message
        }
    }

}
