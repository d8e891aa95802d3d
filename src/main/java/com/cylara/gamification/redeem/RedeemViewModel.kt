/*
 * Holds the redeem screen's state: redeemable items, the point balance paired with redeem options,
 * and one-shot events for messages, a deep link and a phone prompt. Creating it starts loading the
 * item list at once and the points after a 500 ms delay. Point conversion first checks for a
 * registered phone. If none is registered, it emits the requested amount so the screen can collect
 * a number and call the two-argument convertPoint. Each successful conversion emits a message,
 * emits the stored deep link if one exists, and refetches points, which also refreshes that link.
 */
package com.cylara.gamification.redeem

import redeemdata.RedeemDataSource
import redeemmodel.RedeemItem
import redeemmodel.RedeemResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cylara.core.base.SingleLiveEvent
import network.ApiResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject
import pointdata.PointRemoteDataSource
import pointmodel.Point

class RedeemViewModel @Inject constructor(
    private val dataSource: RedeemDataSource,
    private val pointRemoteDataSource: PointRemoteDataSource,
) : ViewModel() {

    /**
     * Set only by fetchPoint from a successful redeem result, so it stays null until then.
     */
    var redeemDeepLink: String? = null

    private val _items: MutableLiveData<ApiResult<List<RedeemItem>>> = MutableLiveData()
    val items: LiveData<ApiResult<List<RedeemItem>>>
        get() = _items

    /**
     * Published only when both the point fetch and the redeem result succeed; otherwise the
     * previous pair remains.
     */
    private val _options: MutableLiveData<Pair<Point, RedeemResult>> = MutableLiveData()
    val options: LiveData<Pair<Point, RedeemResult>>
        get() = _options

    private val _messageLiveData: SingleLiveEvent<String> = SingleLiveEvent()
    val messageLiveData: LiveData<String>
        get() = _messageLiveData

    private val _deepLinkLiveData: SingleLiveEvent<String> = SingleLiveEvent()
    val deepLinkLiveData: LiveData<String>
        get() = _deepLinkLiveData

    /**
     * Carries the requested point amount back when no phone is registered.
     */
    private val _getMtnPhoneLiveData: SingleLiveEvent<Long> = SingleLiveEvent()
    val getMtnPhoneLiveData: LiveData<Long>
        get() = _getMtnPhoneLiveData

    init {
        fetchRedeemList()

        viewModelScope.launch {
            delay(500)
            fetchPoint()
        }
    }

    fun convertPoint(point: Long): Job = viewModelScope.launch {
        val resultIsPhoneRegistered = dataSource.isPhoneRegistered()
        if (resultIsPhoneRegistered is ApiResult.Success) {
            if (!resultIsPhoneRegistered.data) {
                _getMtnPhoneLiveData.value = point
            } else {
                val resultConvertPoint = dataSource.requestMtnConversion(point)
                if (resultConvertPoint is ApiResult.Success) {
                    _messageLiveData.value = "با موفقیت انجام شد"
                    // Uses the link from the last successful fetchPoint; if none has finished yet,
                    // no deep link is emitted.
                    redeemDeepLink?.let { _deepLinkLiveData.value = it }
                    fetchPoint()
                }
                if (resultConvertPoint is ApiResult.Error) {
                    _messageLiveData.value = resultConvertPoint.error.message
                }
            }
        }

        // Only a registration-check error gives the retry message; other non-success results emit
        // nothing.
        if (resultIsPhoneRegistered is ApiResult.Error)
            _messageLiveData.value = "لطفا دوباره سعی کنید"
    }

    private fun fetchPoint(): Job = viewModelScope.launch {
        val pointResult = pointRemoteDataSource.getPoint()
        // A failed point fetch ends silently, skipping the redeem result and any message.
        if (pointResult !is ApiResult.Success) return@launch
        val point = pointResult.data

        val result = dataSource.getRedeemResult()
        if (result is ApiResult.Success) {
            redeemDeepLink = result.data.deepLink
            _options.value = Pair(point, result.data)
        }
    }

    fun fetchRedeemList(): Job = viewModelScope.launch {
        val result = dataSource.getRedeemItems()
        // The raw ApiResult, errors included, is published so observers can handle every outcome.
        _items.value = result
    }

    fun makeRedeem(id: String): Job = viewModelScope.launch {
        val result = dataSource.redeem(id)

        if (result is ApiResult.Success)
            _messageLiveData.value = "با موفقیت انجام شد."

        if (result is ApiResult.Error)
            _messageLiveData.value = result.error.message

    }

    /**
     * Skips the registration check and sends the phone number along with the points.
     */
    fun convertPoint(point: Long, phone: String): Job = viewModelScope.launch {
        val resultConvertPoint = dataSource.convertPointWithPhone(point, phone)
        if (resultConvertPoint is ApiResult.Success) {
            _messageLiveData.value = "با موفقیت انجام شد"

            redeemDeepLink?.let { _deepLinkLiveData.value = it }
            fetchPoint()
        }

        if (resultConvertPoint is ApiResult.Error)
            _messageLiveData.value = resultConvertPoint.error.message
    }
}
