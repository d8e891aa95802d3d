/*
 * Backs a redeem screen: on creation it loads the redeem list, then after a 500 ms pause loads the
 * user's points together with the redeem options and publishes both as one pair. Redeeming and
 * point conversion each run on viewModelScope and report outcomes through the one-shot message
 * event. The deep link from the last options fetch is kept as the pending success message, is
 * emitted only after a conversion succeeds, and is followed by a reload of points.
 */
package app.gamification.redeem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gamification2.PointRemoteDataSource
import app.gamification2.model.UserPoint
import com.cylara.core.base.SingleLiveEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.result.Result
import redeem.model.RedeemItem
import redeem.model.RedeemOptions
import javax.inject.Inject

internal class RedeemViewModel @Inject constructor(
    val dataSource: RedeemRemoteDataSource,
    val pointRemoteDataSource: PointRemoteDataSource
) : ViewModel() {

    private val _redeemList: MutableLiveData<Result<List<RedeemItem>>> = MutableLiveData()
    val redeemList: LiveData<Result<List<RedeemItem>>> = _redeemList
    private val _message: SingleLiveEvent<String> = SingleLiveEvent()
    val message :LiveData<String> = _message
    private val _successMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val successMessage : LiveData<String> = _successMessage
    /**
     * Overwritten by each successful options fetch with its deepLink and by setSuccessMessage;
     * read only after a successful conversion.
     */
    private var pendingSuccessMessage : String? = null
    private val _point : SingleLiveEvent<Long> = SingleLiveEvent()
    private val _redeemResult : MutableLiveData<Pair<UserPoint?,RedeemOptions?>> = MutableLiveData()
    val redeemResult : LiveData<Pair<UserPoint?,RedeemOptions?>> = _redeemResult
    val point : LiveData<Long> = _point



    init {
        fetchRedeemList()
        viewModelScope.launch {
            // fetchRedeemList runs alongside this coroutine; only the points fetch waits for the
            // delay.
            delay(500)
            fetchPoint()
        }
    }

    internal fun makeRedeem(id:String) = viewModelScope.launch {
        val  result = dataSource.makeRedeem(id)

        // A result that is neither Success nor Failure posts nothing.
        if (result is Result.Success){
            _message.value = "با موفقیت انجام شد."
        }
        if (result is Result.Failure){
            _message.value = result.error.message
        }
    }

    internal fun fetchRedeemList() = viewModelScope.launch {
        _redeemList.value = dataSource.getRedeemList()
    }

    internal fun fetchPoint() = viewModelScope.launch {

            val userPoint = pointRemoteDataSource.getUserPoint()
            // Options are fetched only after points succeed, and nothing is published if either
            // call fails, so redeemResult keeps its previous pair.
            if (userPoint is Result.Success) {

        val result = dataSource.getRedeemOptionsList()
        if (result is Result.Success){
            pendingSuccessMessage = result.value.deepLink
                _redeemResult.value = Pair(userPoint.value, result.value)
        }}
    }

    fun setSuccessMessage(message: String?) {
        pendingSuccessMessage = message
    }

    fun getSuccessMessage(): String? = pendingSuccessMessage

    fun convertPoint(point: Long) = viewModelScope.launch {
        // A number not on the operator is asked for first (point), then converted with it.
        val isMtn = dataSource.checkIsMtn()
        if (isMtn is Result.Success && !isMtn.value) _point.value = point
        if (isMtn is Result.Failure) _message.value = "لطفا دوباره سعی کنید"
        // Example: Success(false) posts point and stops; Failure posts the retry message and
        // stops; only Success(true) goes on to the conversion.
        if (!(isMtn is Result.Success && isMtn.value)) return@launch
        val result = dataSource.convertPoint(point)

        if (result is Result.Success){
            _message.value = "با موفقیت انجام شد"

            // Emitted only when non-null; the following fetchPoint may then replace the pending
            // message with a newer deepLink.
            getSuccessMessage()?.let {
                _successMessage.value = it
            }
            fetchPoint()
        }
        if (result is Result.Failure){
            _message.value = result.error.message
        }
    }


    /**
     * Skips the operator check and converts with the given phone; success and failure are handled
     * as in the one-argument overload.
     */
    fun convertPoint(point: Long, phone: String) = viewModelScope.launch {
        val result = dataSource.convertPoint(point, phone)

        if (result is Result.Success){
            _message.value = "با موفقیت انجام شد"

            getSuccessMessage()?.let {
                _successMessage.value = it
            }
            fetchPoint()
        }
        if (result is Result.Failure){
            _message.value = result.error.message
        }
    }


}
