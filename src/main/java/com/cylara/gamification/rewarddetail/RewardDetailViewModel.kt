/*
 * Loads one reward's details and claims the reward after checking the user's point balance,
 * sending results to the screen through LiveData. fetchRewardDetail stores its result in item and,
 * on success, keeps the reward in response. onRewardClick reads response, so it can only claim
 * after a fetch has succeeded. Messages, a claim-screen URI and a navigate-up signal go out as
 * single events, while item keeps its latest value.
 */
package com.cylara.gamification.rewarddetail

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.core.base.SingleLiveEvent
import reward.RewardItem
import rewarddata.RewardDetailRemoteDataSource
import result.ApiResult
import kotlinx.coroutines.launch
import pointdata.PointRemoteDataSource
import deeplink.UriProvider
import points.Point
import javax.inject.Inject

class RewardDetailViewModel @Inject constructor(
    private val rewardDetailRemoteDataSource: RewardDetailRemoteDataSource,
    private val pointRemoteDataSource: PointRemoteDataSource
) : ViewModel() {
    private val _item = MutableLiveData<ApiResult<RewardItem>>()
    val item: LiveData<ApiResult<RewardItem>> get() = _item
    /**
     * Holds the last successfully loaded reward. It stays null until fetchRewardDetail succeeds,
     * and onRewardClick reads its cost and id from it.
     */
    var response: RewardItem? = null
    private val _navigateUri = SingleLiveEvent<Uri>()
    val navigateUriLiveData: LiveData<Uri> get() = _navigateUri

    private val _navigateUpLiveData = SingleLiveEvent<Unit>()
    val navigateUpLiveData: LiveData<Unit> get() = _navigateUpLiveData

    private val _messageLiveData = SingleLiveEvent<String>()
    val messageLiveData: LiveData<String> get() = _messageLiveData

    fun fetchRewardDetail(id: String)=viewModelScope.launch {
        // Once a success is held, the request is skipped, even for a different id. A held error
        // still lets the call retry.
        if (_item.value is  ApiResult.Success) return@launch
        rewardDetailRemoteDataSource.getRewardDetail(id).apply {
            if (this is ApiResult.Success) response = data
            _item.value =this
        }
    }

    fun onRewardClick() = viewModelScope.launch {
        pointRemoteDataSource.getPoint().apply {
            when (this) {
                is ApiResult.Success<*> -> {
                    val point = data as Point
                    // Without a loaded reward nothing is claimed.
                    if (response == null) return@launch
                    // With no cost, zero points are needed.
                    val pointNeeded = response?.point?.toLong() ?: 0
                    // Example: with a cost of 500 and a balance of 320, this check fails. The
                    // message then reports the 180 missing points, and the claim URI is emitted
                    // instead of making a claim.
                    if (point.value < pointNeeded) {
                        _messageLiveData.value =
                            "تعداد${response?.point!!.toLong() - point.value} امتیاز کم دارید برای دریافت جایزه."
                        _navigateUri.value = Uri.parse(UriProvider.getClaimUri(true))
                        return@launch
                    }
                    // The claim uses the id of the reward held in response, not the id that was
                    // passed to fetchRewardDetail.
                    rewardDetailRemoteDataSource.claimReward(response?.id.toString()).apply {
                        if (this is ApiResult.Success) {
                            _messageLiveData.value = "با موفقیت انجام شد."
                            _navigateUpLiveData.value = Unit
                        }
                        if(this is ApiResult.Error) {
                            _messageLiveData.value = error.message

                        }
                    }
                }
                is ApiResult.Error -> {
                    // If the balance cannot be read, only its message is shown and no claim is
                    // attempted.
                    _messageLiveData.value = error.message
                }
            }

        }
    }

}
