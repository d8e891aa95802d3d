/*
 * Runs a two-step IPS SDK payment for one activity. onCreateActivity reads the purchase extras and
 * cached IPS settings, has the repository encrypt a payment-mode request, passes it to IPSManager,
 * and registers a receiver for the SDK broadcasts. The payment-mode broadcast fills paymentModes
 * and keeps the MainResponse. onSelectMode then uses both to build, encrypt and submit a capture
 * request, and the capture broadcast is posted to paymentResultState. The later steps read the
 * fields that onCreateActivity sets, so it must run first, and onDestroy must be called to
 * unregister the receiver.
 */
package com.cylara.payment.presentation

import android.app.Activity
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.AppLogger
import com.cylara.core.helper.JsonHelper
import com.cylara.core.helper.network.AppPreferences
import com.cylara.payment.R
import com.cylara.payment.data.common.Either
import com.cylara.payment.data.common.getErrorMessage
import com.cylara.payment.domain.PaymentRepository
import com.cylara.payment.domain.model.PaymentModeModel
import cache.Preferences
import `in`.co.talvemex.ips_sdk.RequestResponseFormat.CapturePaymentRequest
import `in`.co.talvemex.ips_sdk.RequestResponseFormat.GetPaymentModesRequest
import `in`.co.talvemex.ips_sdk.RequestResponseFormat.MainResponse
import `in`.co.talvemex.ips_sdk.RequestResponseFormat.ParameterType
import `in`.co.talvemex.ips_sdk.RequestResponseFormat.ParametersType
import `in`.co.talvemex.ips_sdk.manager.IPSManager
import `in`.co.talvemex.ips_sdk.util.Constants
import `in`.co.talvemex.ips_sdk.util.RequestParameters
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import order.OrderIds

/**
 * Holds the request fields between the two SDK round trips. None of them are cleared after a
 * capture, so a second onCreateActivity simply overwrites them.
 */
class PaymentViewModel @Inject constructor(
  private val paymentRepository: PaymentRepository,
) : ViewModel() {
  private var cacheHelper: Preferences? = null

  /**
   * Dialog returned by getPaymentModeList; the receiver dismisses it when any broadcast arrives.
   */
  private var mProgressDialog: ProgressDialog? = null
  /**
   * Response from the last payment-mode broadcast. While it is null, onSelectMode does nothing;
   * its amount, offerCode and referenceId seed the capture request.
   */
  private var selectedResponsePaymentMode: MainResponse? = null
  private var amount: Double? = null
  private var contentType: Int? = null
  private var contentId: String? = null
  private var serviceMobileNo: String? = null
  private var langId: String? = null
  private var bankId: String? = null
  private var channelId: String? = null
  private var serviceId: String? = null
  private var requestType: String? = null
  private var mid: String? = null
  private var callbackURL: String? = null
  /**
   * Built once from the phone number and language, then reused unchanged by the capture request.
   */
  private var parametersType: ParametersType? = null
  private var mSecurityToken: String? = null
  /**
   * Holds only the available modes from the last successful response. onSelectMode indexes into
   * it, so the index must come from the list posted in paymentModesState.
   */
  private val paymentModes: MutableList<PaymentModeModel> = mutableListOf()

  fun onCreateActivity(activity: Activity) {
    cacheHelper = AppPreferences.preferences
    // Without extras nothing happens: no loading state, no request and no receiver registration.
    activity.intent.extras?.let {
      _paymentModesState.value = ViewLoading
      val ticketOfferCode = it.getString("id")
      val phoneNumber = it.getString("phoneNumber")
      // Bundle getInt and getDouble return 0 for a missing key. So contentType is never null after
      // this, and the amount!! below cannot fail.
      contentType = it.getInt("contentType")
      contentId = it.getString("contentId")
      amount = it.getDouble("amount")
      serviceMobileNo = phoneNumber
      // Each IPS setting comes from cached preferences with a built-in default; if cacheHelper is
      // null the fields stay null.
      langId = cacheHelper?.get<String>(
        "IPS_LANGUAGE",
        "E"
      )
      bankId = cacheHelper?.get<String>("IPS_BANK_ID", "BA")
      channelId = cacheHelper?.get<String>("IPS_CHANNEL", "VIDORA")
      serviceId = cacheHelper?.get<String>("IPS_SERVICE", "IPTVPurchase")
      requestType = cacheHelper?.get<String>(
        "IPS_REQUEST_TYPE",
        "NSEAM"
      )
      mid = cacheHelper?.get<String>("IPS_MID", "8")
      // callCapturePayment later appends /contentType/contentId to this value.
      callbackURL = "https://api-v3.vidora.example/" + (cacheHelper?.get<String>(
        "IPS_CALLBACK",
        "api/v3/payment/callback"
      ))

      // Day, month and year, then 24-hour time, with no separators: always 14 digits.
      val dateFormat: DateFormat = SimpleDateFormat("ddMMyyyyHHmmss", Locale("En"))

      val deviceMobileNumber = ParameterType().apply {
        key = "deviceMobileNumber"
        value = phoneNumber
      }
      val languageId = ParameterType().apply {
        key = "languageId"
        value = langId
      }
      val paramList = listOf(deviceMobileNumber, languageId)

      parametersType = ParametersType().apply { parameter = paramList }

      // The apply block both fills the request and launches encryption, so this@apply inside the
      // coroutine is the fully built request.
      GetPaymentModesRequest().apply {
        amount = this@PaymentViewModel.amount!!
        channel = channelId
        requestTime = dateFormat.format(Date())
        service = serviceId
        mid = this@PaymentViewModel.mid
        // Each request gets a fresh order id; the capture request generates its own rather than
        // reusing this one.
        orderId = OrderIds.generate()
        mobileNumber = phoneNumber
        requestType = this@PaymentViewModel.requestType
        parameters = parametersType
        offerCode = ticketOfferCode
        viewModelScope.launch(Dispatchers.IO) {
          when (val result = paymentRepository.encrypt(this@apply)) {
            is Either.Success -> {
              var strEncrypt = result.value.encrypted
              // CR and LF anywhere are removed, then trim drops every character at or below the
              // space character at both ends before the payload reaches the SDK.
              strEncrypt = strEncrypt?.replace("\n", "")
              strEncrypt = strEncrypt?.replace("\r", "")
              strEncrypt = strEncrypt?.trim { it <= ' ' }
              mSecurityToken = UUID.randomUUID().toString()
              val strReqParams: String = Gson().toJson(this@apply)
              // The SDK call is made on the main thread, and the dialog it returns is kept so the
              // receiver can dismiss it.
              mProgressDialog = withContext(Dispatchers.Main) {
                ipsManager.getPaymentModeList(activity, strEncrypt, strReqParams)
              }
            }
            is Either.Failure -> {
              // postValue is used because this branch runs on the IO dispatcher.
              _paymentModesState.postValue(ViewError(getErrorMessage(result.error, activity)))
            }
          }
        }
      }

      // Three actions are registered, but onReceive handles only two; the permission action just
      // dismisses the dialog.
      val filter = IntentFilter().apply {
        addAction(Constants.BROADCAST_PAYMENT_MODE)
        addAction(Constants.BROADCAST_CAPTURE_PAYMENT)
        addAction("action_read_phone_permission")
      }
      // The flag overload exists from API 33; RECEIVER_NOT_EXPORTED keeps broadcasts from other
      // apps out.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        activity.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
      } else {
        activity.registerReceiver(broadcastReceiver, filter)
      }

      // Set whether or not encryption later succeeds. onDestroy checks it so it never unregisters
      // twice, which would throw IllegalArgumentException.
      isBroadcastRegistered = true
    }
  }

  private var isBroadcastRegistered = false
  fun onDestroy(activity: Activity) {
    if (isBroadcastRegistered) {
      activity.unregisterReceiver(broadcastReceiver)
      isBroadcastRegistered = false
    }
  }

  /**
   * A mode is captured only when available equals "1", ignoring case; otherwise a not-available
   * error goes to paymentResultState.
   */
  private fun callCapturePayment(
    responseMap: MainResponse,
    paymentMode: PaymentModeModel,
    activity: Activity,
  ) {
    if (paymentMode.available.equals("1", ignoreCase = true)) {
      val dateFormat: DateFormat = SimpleDateFormat("ddMMyyyyHHmmss", Locale("En"))
      // With base B, contentType 2 and contentId abc this gives B/2/abc. contentType is non-null
      // after onCreateActivity, so only a null contentId selects the bare base.
      val urlPath = (
          if (contentType != null && contentId != null) {
            "$callbackURL/$contentType/$contentId"
          } else {
            callbackURL
          }
          )
      val capturePaymentRequest = CapturePaymentRequest()
      // The amount comes from the payment-mode response, not from the intent extra.
      capturePaymentRequest.amount = responseMap.amount
      capturePaymentRequest.requestTime = dateFormat.format(Date())
      capturePaymentRequest.channel = channelId
      capturePaymentRequest.service = serviceId
      capturePaymentRequest.mid = mid
      capturePaymentRequest.orderId = OrderIds.generate()
      capturePaymentRequest.mobileNumber = serviceMobileNo
      capturePaymentRequest.requestType = requestType
      capturePaymentRequest.parameters = parametersType
      capturePaymentRequest.offerCode = responseMap.offerCode
      capturePaymentRequest.referenceId = responseMap.referenceId
      capturePaymentRequest.paymentModeId = paymentMode.id
      // Capture fields this flow does not use are sent as empty strings.
      capturePaymentRequest.boltonType = ""
      capturePaymentRequest.languageId = langId
      capturePaymentRequest.emailId = ""
      capturePaymentRequest.productCode = ""
      capturePaymentRequest.productCategory = ""
      capturePaymentRequest.orderDetails = ""
      capturePaymentRequest.callBackUrl = urlPath

      viewModelScope.launch(Dispatchers.IO) {
        when (val result = paymentRepository.encrypt(capturePaymentRequest)) {
          is Either.Success -> {
            val strEncrypt = result.value.encrypted
            val strReqParams: String = Gson().toJson(capturePaymentRequest)
            // Unlike getPaymentModeList, this is called from the IO dispatcher. The outcome is
            // handled when BROADCAST_CAPTURE_PAYMENT reaches the receiver.
            ipsManager.initiatePayment(activity, strReqParams, strEncrypt)
          }
          is Either.Failure -> _paymentResultState.postValue(
            ViewError(
              getErrorMessage(
                result.error,
                activity
              )
            )
          )
        }
        if (paymentMode.mode.lowercase(Locale.getDefault()) == "main balance") {
        }
      }
    } else {
      _paymentResultState.postValue(ViewError(activity.getString(R.string.error_not_available_payment)))
    }
  }

  private val broadcastReceiver: BroadcastReceiver

  /**
   * Created once in init, so the same instance is registered and later unregistered.
   */
  init {
    broadcastReceiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent?) {

        // Runs for every broadcast, including the permission action, before the action is checked.
        mProgressDialog?.dismiss()

        try {
          if (intent != null && intent.action?.equals(Constants.BROADCAST_PAYMENT_MODE, ignoreCase = true) == true) {
            processPaymentModeResponse(intent, context)
          } else if (intent != null && intent.action?.equals(Constants.BROADCAST_CAPTURE_PAYMENT, ignoreCase = true) == true) {
            processCapturePaymentResponse(intent)
          }
        } catch (e: Exception) {
          // An exception from either handler, including the payment-mode one, is reported on
          // paymentResultState as a generic send-data error.
          _paymentResultState.postValue(ViewError(context.getString(R.string.error_send_data)))
        }
      }
    }
  }

  /**
   * Does nothing until a payment-mode response has arrived. An index outside paymentModes throws
   * IndexOutOfBoundsException.
   */
  fun onSelectMode(selectedIndex: Int, activity: Activity) {
    selectedResponsePaymentMode?.let { callCapturePayment(it, paymentModes[selectedIndex], activity) }
  }

  // Looks up the cached IPS payment message for a status code, falling back to the code itself.
  private fun getErrorMessageBaseOnPaymentMessages(code: Int): String {
    // If the cache entry is missing or empty, the code itself is returned as text, so 1305 becomes
    // "1305".
    val pmJson = cacheHelper?.get<String?>("IPS_PAYMENT_MESSAGES", "")
      ?.takeIf { it.isNotEmpty() }
      ?: return code.toString()

    val paymentMessages: Array<PaymentMessage> = JsonHelper.gson().fromJson(
      pmJson,
      Array<PaymentMessage>::class.java
    )

    // Searches linearly, and the first message with a matching id wins.
    return paymentMessages.find { it.id == code }?.message ?: code.toString()
  }

  private fun processCapturePaymentResponse(data: Intent) {
    // A missing status_code reads as 0 and is therefore treated as a captured payment.
    val statusCode = data.getIntExtra("status_code", 0)
    AppLogger.d(":::PaymentActivity:::", "processCapturePaymentResponse")
    // Status 0 is a captured payment; any other code is posted as ViewError carrying the looked-up message.
    _paymentResultState.postValue(if (statusCode == 0) ViewData(true) else ViewError(getErrorMessageBaseOnPaymentMessages(statusCode)))
  }

  private fun processPaymentModeResponse(data: Intent, context: Context) {
    val statusCode = data.getIntExtra("status_code", 0)

    // Stored before the status is checked, so every payment-mode broadcast replaces it, whether it
    // succeeded or not.
    val mainResponse: MainResponse? =
      data.getSerializableExtra(RequestParameters.ResponseParameter.PAYMENT_MODE_RESPONSE) as MainResponse
    selectedResponsePaymentMode = mainResponse

    // On 1201 or 404 the response is logged and an error is posted. Other
    // non-zero codes post an error directly, which works because onReceive runs on the main
    // thread.
    when (statusCode) {
      0 -> {
        // Cleared first so that a repeated response does not duplicate modes.
        paymentModes.clear()
        selectedResponsePaymentMode?.paymentModeList?.paymentMode?.forEach {
          // Matches "1" exactly here, whereas callCapturePayment compares ignoring case.
          if (it.available == "1") {
            paymentModes.add(
              PaymentModeModel(
                it.id,
                it.balance.toString(),
                cacheHelper?.get(it.id, context.getString(R.string.other))!!,
                it.available,
                it.mode,
              )
            )
          }
        }
        // The same mutable list instance is posted each time.
        _paymentModesState.postValue(ViewData(paymentModes))
      }

      1201 -> {
        AppLogger.d(":::PaymentActivity:::", "Parsed Response Payment Mode failure is : ${mainResponse?.responseMsg}")
        _paymentModesState.value = ViewError(context.getString(R.string.error_get_data))
      }

      404 -> {
        AppLogger.d(":::PaymentActivity:::", "Failure : ${mainResponse?.responseMsg}")
        _paymentModesState.value = ViewError(context.getString(R.string.error_get_data))
      }

      else -> _paymentModesState.value = ViewError(context.getString(R.string.error_get_data))
    }
  }

  /**
   * A cached IPS payment message for a status code.
   */
  data class PaymentMessage(
    @SerializedName("id")
    val id: Int,
    @SerializedName("message")
    val message: String,
  )

  /** The backing property allows us to control [paymentModesState]. */
  private val _paymentModesState: MutableLiveData<ViewState<List<PaymentModeModel>>> by lazy {
    /*🔥Deferred Object Initialization*/
    MutableLiveData()
  }

  /** The exposed property observed by the UI. */
  val paymentModesState: MutableLiveData<ViewState<List<PaymentModeModel>>> = _paymentModesState

  /** The backing property allows us to control [paymentResultState]. */
  private val _paymentResultState: MutableLiveData<ViewState<Boolean>> by lazy {
    /*🔥Deferred Object Initialization*/
    MutableLiveData()
  }

  /** The exposed property observed by the UI. */
  val paymentResultState: MutableLiveData<ViewState<Boolean>> = _paymentResultState

  /**
   * Created on first use, either by the main-thread call in onCreateActivity or by the
   * IO-dispatcher call in callCapturePayment. SYNCHRONIZED makes both see one instance.
   */
  private val ipsManager: IPSManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    IPSManager()
  }
}
