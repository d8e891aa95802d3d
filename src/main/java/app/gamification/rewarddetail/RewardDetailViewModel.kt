/*
 * Loads a reward's detail once and lets the user claim it. Each claim first checks the user's
 * points. A failed point or claim call posts its error message, except when isUnauthorized holds
 * for its status. A shortfall posts a message and a package-purchase Uri instead of claiming. The
 * message, Uri and claim signals are single events. The detail stays as LiveData state.
 */
package app.gamification.rewarddetail

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.PaymentUrls
import app.core.util.isUnauthorized
import app.gamification2.PointRemoteDataSource
import app.reward.RewardItem
import com.cylara.core.base.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.result.Result

class RewardDetailViewModel @Inject constructor(
    private val rewardDetailRemoteDataSource: RewardDetailRemoteDataSource,
    private val pointRemoteDataSource: PointRemoteDataSource
) : ViewModel() {

    private val _detail = MutableLiveData<Result<RewardItem>>()
    val detail: LiveData<Result<RewardItem>> = _detail

    /**
     * Set only on a successful detail load; onRewardClick does nothing while it is null.
     */
    var mRewardItem: RewardItem? = null

    private val _showBuyPackage = SingleLiveEvent<Uri>()
    val uri: LiveData<Uri> = _showBuyPackage

    private val _rewardClaimed = SingleLiveEvent<Unit>()
    val rewardClaimed: LiveData<Unit> = _rewardClaimed

    private val _message = SingleLiveEvent<String>()
    val message: LiveData<String> = _message

    fun fetchRewardDetail(id: String): Job = viewModelScope.launch {
        // A cached success skips the reload, while an earlier failure lets the next call retry.
        if (_detail.value is Result.Success)
            return@launch

        val result = rewardDetailRemoteDataSource.getRewardDetail(id)
        if (result is Result.Success)
            mRewardItem = result.value
        _detail.value = result
    }

    fun onRewardClick(): Job = viewModelScope.launch {
        if (mRewardItem == null)
            return@launch

        val userPointResult = pointRemoteDataSource.getUserPoint()

        if (userPointResult is Result.Failure) {
            if (!isUnauthorized(userPointResult.error.status)) {
                _message.value = userPointResult.error.message
            }
            return@launch
        }

        // This also smart-casts the result so its point can be read below.
        if (userPointResult !is Result.Success)
            return@launch

        val userPoint = userPointResult.value.point
        // The item is loaded by this point, so its needed points set the shortfall.
        val needPoint = mRewardItem?.neededPoints?.toLong() ?: 0L
        // Example: neededPoints 500 and userPoint 320 give a shortfall of 180 in the message.
        if (userPoint < needPoint) {
            val neededPoint = mRewardItem?.neededPoints!!.toLong()
            val userNeededPoint = neededPoint - userPoint

            _message.value = "تعداد$userNeededPoint" + " امتیاز کم دارید برای دریافت جایزه."
            _showBuyPackage.value = Uri.parse(PaymentUrls.INSTANCE.packagesUrl(true))
            return@launch
        }

        // The claim is sent only when the user has at least the needed points.
        val claimResult = rewardDetailRemoteDataSource.applyForReward(mRewardItem?.id.toString())
        if (claimResult is Result.Success) {
            _message.value = "با موفقیت انجام شد."
            _rewardClaimed.value = Unit
        }

        // Unauthorized failures end silently, like the point check above.
        if (claimResult is Result.Failure) {
            if (!isUnauthorized(claimResult.error.status))
                _message.value = claimResult.error.message
        }
    }

}
