/*
 * Runs a payment screen through the IPS SDK. onCreateActivity reads the launching intent's extras
 * and stored settings, builds a payment-mode request, encrypts it through the repository and
 * passes it to the SDK. It then registers a broadcast receiver for the SDK's replies: payment-mode
 * results fill modesLiveData, and capture results fill statusLiveData. Choosing a mode reuses the
 * stored mode response and the fields set in onCreateActivity to send a capture request, so
 * onCreateActivity must run before any selection. onDestroyActivity unregisters the receiver.
 */
package payment.presentation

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
import app.core.util.JsonUtil
import app.core.util.Logger
import app.id.ShortIdGenerator
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.network.AppPreferences
import com.cylara.payment.R
import com.cylara.payment.data.common.Either
import com.cylara.payment.data.common.getErrorMessage
import com.cylara.payment.domain.PaymentRepository
import com.cylara.payment.domain.model.PaymentModeModel
import `in`.co.talvemex.ips_sdk.RequestResponseFormat.CapturePaymentRequest
import `in`.co.talvemex.ips_sdk.RequestResponseFormat.GetPaymentModesRequest
import `in`.co.talvemex.ips_sdk.RequestResponseFormat.MainResponse
import `in`.co.talvemex.ips_sdk.RequestResponseFormat.ParameterType
import `in`.co.talvemex.ips_sdk.RequestResponseFormat.ParametersType
import `in`.co.talvemex.ips_sdk.manager.IPSManager
import `in`.co.talvemex.ips_sdk.util.Constants
import `in`.co.talvemex.ips_sdk.util.RequestParameters
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import app.prefs.PreferenceStore as ConfigStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentViewModel @Inject constructor(
    private val paymentRepository: PaymentRepository,
) : ViewModel() {

    /**
     * Stays null until onCreateActivity assigns it, and every read uses a safe call, so lookups
     * made earlier give null.
     */
    private var configStore: ConfigStore? = null
    /**
     * Built once in onCreateActivity, holding the phone number and language id. The same instance
     * is attached to both the mode request and each capture request.
     */
    private var parameters: ParametersType? = null
    private var phoneNumber: String? = null
    private var requestId: String? = null
    /**
     * Set from each payment-mode broadcast before its status is checked. It supplies amount,
     * offerCode and referenceId to the capture request, and selection does nothing while it is
     * null.
     */
    private var modeResponse: MainResponse? = null
    /**
     * Holds the dialog returned by the SDK's getPaymentModeList. The receiver dismisses it on
     * every broadcast it gets.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Set only when onCreateActivity registers the receiver, which it skips when the intent has no
     * extras. onDestroyActivity checks it so it never unregisters a receiver that was not
     * registered.
     */
    private var receiverRegistered: Boolean = false

    /**
     * This and the fields below are copied from intent extras or stored settings in
     * onCreateActivity, and the capture request reads them later.
     */
    private var amount: Double? = null
    private var contentType: Int? = null
    private var contentId: String? = null
    private var languageId: String? = null
    private var bankId: String? = null
    private var channel: String? = null
    private var service: String? = null
    private var requestType: String? = null
    private var mid: String? = null
    private var callbackUrl: String? = null

    private val modesLiveData by lazy { MutableLiveData<ViewState<List<PaymentModeModel>>>() }
    private val statusLiveData by lazy { MutableLiveData<ViewState<Boolean>>() }
    private val ipsManager: IPSManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { IPSManager() }

    /**
     * Cleared and refilled only when a mode response has status 0. The position passed to
     * onPaymentModeSelected indexes this filtered list, not the SDK's raw list.
     */
    private var paymentModes: MutableList<PaymentModeModel> = mutableListOf()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Dismisses before the action is checked, so the dialog also closes for
            // action_read_phone_permission, which matches neither branch below.
            progressDialog?.dismiss()
            try {
                when {
                    intent?.action?.equals(Constants.BROADCAST_PAYMENT_MODE, true) == true -> {
                        handlePaymentModeResponse(intent, context)
                    }

                    intent?.action?.equals(Constants.BROADCAST_CAPTURE_PAYMENT, true) == true -> {
                        processCapturePaymentResponse(intent)
                    }
                }
            } catch (e: Exception) {
                // Any exception from either handler, such as a failed cast of the response extra,
                // is posted to statusLiveData even when it came from a payment-mode broadcast.
                statusLiveData.postValue(ViewError(context.getString(R.string.error_send_data)))
            }
        }
    }

    /**
     * Exposes the MutableLiveData objects themselves, not read-only views.
     */
    val modesFlow = modesLiveData
    val statusFlow = statusLiveData

    private fun handlePaymentModeResponse(intent: Intent, context: Context) {
        // When the extra is missing it defaults to 0, which the branch below treats as success.
        val statusCode = intent.getIntExtra("status_code", 0)
        // A missing extra or one of another type makes this cast throw, and the receiver's catch
        // turns that into an error state.
        val paymentModeResponse =
            intent.getSerializableExtra(RequestParameters.ResponseParameter.PAYMENT_MODE_RESPONSE) as MainResponse
        modeResponse = paymentModeResponse
        when (statusCode) {
            0 -> {
                paymentModes.clear()
                modeResponse?.paymentModeList?.let { data ->
                    data.paymentMode?.forEach { type ->
                        if (type.available == "1") {
                            val modeId = type.id
                            val balance = type.balance.toString()
                            // Uses the mode id as the settings key to find a display name, and
                            // falls back to the localized "other" string when the key is absent.
                            val name = configStore?.getString(type.id, context.getString(R.string.other))!!
                            val available = type.available
                            val modeName = type.mode
                            paymentModes.add(
                                PaymentModeModel(
                                    id = modeId,
                                    balance = balance,
                                    desc = name,
                                    available = available,
                                    mode = modeName
                                )
                            )
                        }
                    }
                }
                // Posts the same list instance that later selections index into.
                modesLiveData.postValue(ViewData(paymentModes))
            }

            // 404 and 1201 are logged and an error is posted.
            404 -> {
                Logger.logDebug(
                    ":::PaymentActivity:::", "Failure : " + paymentModeResponse.responseMsg
                )
                // This branch and the ones below use setValue, which requires the main thread.
                // That holds here because the receiver is registered without a handler, so
                // onReceive runs on the main thread.
                modesLiveData.value = ViewError(context.getString(R.string.error_get_data))
            }

            1201 -> {
                Logger.logDebug(
                    ":::PaymentActivity:::",
                    "Parsed Response Payment Mode failure is : " + paymentModeResponse.responseMsg
                )
                modesLiveData.value = ViewError(context.getString(R.string.error_get_data))
            }

            else -> {
                val message = context.getString(R.string.error_get_data)
                modesLiveData.value = ViewError(message)
            }
        }
    }

    fun callCapturePayment(
        mainResponse: MainResponse,
        mode: PaymentModeModel,
        activity: Activity
    ) {
        // Checks availability again, so a mode with any value other than "1" (ignoring case) posts
        // an error and sends nothing.
        if (mode.available.equals("1", ignoreCase = true)) {
            val sdf = SimpleDateFormat("ddMMyyyyHHmmss", Locale("en"))
            val cType = contentType
            val cId = contentId
            // contentType comes from Bundle.getInt, which gives 0 when the key is absent, so after
            // onCreateActivity only a null contentId picks the plain URL. For example, contentType
            // 2 and contentId "abc" give callbackUrl + "/2/abc".
            val url = if (cType != null && cId != null) {
                "$callbackUrl/$cType/$cId"
            } else {
                callbackUrl
            }

            val captureRequest = CapturePaymentRequest().apply {
                // The amount comes from the SDK's mode response, not from the amount extra stored
                // in onCreateActivity.
                amount = mainResponse.amount
                requestTime = sdf.format(Date())
                this.channel = this@PaymentViewModel.channel
                this.service = this@PaymentViewModel.service
                this.mid = this@PaymentViewModel.mid
                // Each capture gets a fresh order id, separate from the one used for the mode
                // request.
                orderId = ShortIdGenerator.newShortId()
                mobileNumber = phoneNumber
                this.requestType = this@PaymentViewModel.requestType
                this.parameters = this@PaymentViewModel.parameters
                offerCode = mainResponse.offerCode
                referenceId = mainResponse.referenceId
                paymentModeId = mode.id
                boltonType = ""
                languageId = this@PaymentViewModel.languageId
                emailId = ""
                productCode = ""
                productCategory = ""
                orderDetails = ""
                callBackUrl = url
            }

            // Encryption and the SDK payment call both run on the IO dispatcher inside
            // viewModelScope, so clearing the ViewModel cancels a capture that has not started
            // yet.
            viewModelScope.launch(Dispatchers.IO) {
                val enResponse = paymentRepository.encrypt(captureRequest)
                when (enResponse) {
                    is Either.Success -> {
                        val finalRequest = enResponse.value.encrypted
                        val captureRequestJson = Gson().toJson(captureRequest)
                        // The SDK receives both the plain JSON of the request and its encrypted
                        // form.
                        ipsManager.initiatePayment(activity, captureRequestJson, finalRequest)
                    }

                    is Either.Failure -> {
                        statusLiveData.postValue(ViewError(getErrorMessage(enResponse.error, activity)))
                    }
                }

                if (mode.mode.lowercase().equals("main balance")) {
                    // no extra action for main balance payments
                }
            }
        } else {
            val message = activity.getString(R.string.error_not_available_payment)
            statusLiveData.postValue(ViewError(message))
        }
    }

    /**
     * Describes one entry of the JSON array stored under IPS_PAYMENT_MESSAGES.
     */
    private data class PaymentMessage(
        @SerializedName("id") val id: Int,
        @SerializedName("message") val message: String
    )

    private fun resolveMessage(code: Int): String {
        /**
         * A missing or empty stored value becomes null, so no parsing is tried.
         */
        val messageStoredList = configStore?.getString("IPS_PAYMENT_MESSAGES", "").takeIf { !it.isNullOrEmpty() }
        /**
         * For example, a stored value of [{"id":1201,"message":"Declined"}] with code 1201 gives
         * "Declined". Code 5 finds no entry, so the code itself, "5", is returned.
         */
        val messageStoredResult = messageStoredList
            ?.let { JsonUtil.gson.fromJson(it, Array<PaymentMessage>::class.java) }
            ?.firstOrNull { it.id == code }
            ?.message

        return if (messageStoredResult != null) {
            return messageStoredResult
        } else {
            code.toString()
        }
    }

    /**
     * When the intent has no extras, nothing below runs: no loading state, no request and no
     * receiver.
     */
    fun onCreateActivity(activity: Activity) {
        configStore = AppPreferences.preferences
        val intent = activity.intent.extras
        intent?.let { bundle ->
            modesLiveData.value = ViewLoading

            val id = bundle.getString("id")
            val userPhone = bundle.getString("phoneNumber")
            // Missing extras give getInt 0 and getDouble 0.0, so these fields are non-null after
            // this point.
            contentType = bundle.getInt("contentType")
            contentId = bundle.getString("contentId")
            amount = bundle.getDouble("amount")
            phoneNumber = userPhone

            // Each stored setting has a default used when the key is absent, and later requests
            // read these fields.
            languageId = configStore?.getString("IPS_LANGUAGE", "E")
            bankId = configStore?.getString("IPS_BANK_ID", "BA")
            channel = configStore?.getString("IPS_CHANNEL", "MEDIA")
            service = configStore?.getString("IPS_SERVICE", "IPTVPurchase")
            requestType = configStore?.getString("IPS_REQUEST_TYPE", "NSEAM")
            mid = configStore?.getString("IPS_MID", "8")
            // The stored path is appended to a fixed base, and callCapturePayment builds on the
            // result.
            callbackUrl = "https://api-v3.media.example/" + configStore?.getString("IPS_CALLBACK", "api/v3/payment/callback")

            val sdf = SimpleDateFormat("ddMMyyyyHHmmss", Locale("en"))

            // These two parameters travel in every request through the shared parameters field.
            val phoneParameter = ParameterType().apply {
                key = "deviceMobileNumber"
                value = userPhone
            }

            val languageParameter = ParameterType().apply {
                key = "languageId"
                value = languageId
            }

            parameters = ParametersType().apply {
                parameter = listOf(phoneParameter, languageParameter)
            }

            val modesRequest = GetPaymentModesRequest().apply {
                amount = this@PaymentViewModel.amount!!
                channel = this@PaymentViewModel.channel
                requestTime = sdf.format(Date())
                service = this@PaymentViewModel.service
                mid = this@PaymentViewModel.mid
                orderId = ShortIdGenerator.newShortId()
                mobileNumber = userPhone
                requestType = this@PaymentViewModel.requestType
                parameters = this@PaymentViewModel.parameters
                // The id extra is sent as the offer code of the mode request.
                offerCode = id
            }

            viewModelScope.launch(Dispatchers.IO) {
                val enResponse = paymentRepository.encrypt(modesRequest)
                when (enResponse) {
                    is Either.Success -> {
                        // line breaks are removed before trimming the encrypted payload
                        val request = enResponse.value.encrypted
                            ?.replace("\n", "")
                            ?.replace("\r", "")
                            ?.trim { it <= ' ' }

                        requestId = UUID.randomUUID().toString()
                        val requestJson = Gson().toJson(modesRequest)

                        // The SDK call switches to the main thread, and the dialog it returns is
                        // kept so the receiver can dismiss it when the reply arrives.
                        progressDialog = withContext(Dispatchers.Main) {
                            ipsManager.getPaymentModeList(activity, request, requestJson)
                        }
                    }

                    is Either.Failure -> {
                        modesLiveData.postValue(ViewError(getErrorMessage(enResponse.error, activity)))
                    }
                }
            }

            // The receiver handles only the first two actions, but the third still reaches
            // onReceive and dismisses the dialog.
            val filter = IntentFilter().apply {
                addAction(Constants.BROADCAST_PAYMENT_MODE)
                addAction(Constants.BROADCAST_CAPTURE_PAYMENT)
                addAction("action_read_phone_permission")
            }

            // From API 33 the flagged overload is used, and RECEIVER_NOT_EXPORTED stops broadcasts
            // from other apps from reaching this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(
                    receiver, filter, Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                activity.registerReceiver(receiver, filter)
            }
            // The receiver is registered after the coroutine is launched, but the coroutine's SDK
            // call waits for the main thread, so registration comes first in practice.
            receiverRegistered = true
        }
    }

    /**
     * Call this with the same activity that was passed to onCreateActivity, because the receiver
     * was registered on it.
     */
    fun onDestroyActivity(activity: Activity) {
        if (receiverRegistered) {
            activity.unregisterReceiver(receiver)
            receiverRegistered = false
        }
    }

    fun onPaymentModeSelected(position: Int, activity: Activity) {
        // This is a no-op until a payment mode response has arrived. position indexes the filtered
        // paymentModes list, and an index out of range throws.
        modeResponse?.let {
            callCapturePayment(it, paymentModes[position], activity)
        }
    }

    private fun processCapturePaymentResponse(intent: Intent) {
        // A missing status extra reads as 0 and is reported as success.
        val statusCode = intent.getIntExtra("status_code", 0)
        Logger.logDebug(":::PaymentActivity:::", "processCapturePaymentResponse")
        // Status 0 is a captured payment; any other code reaches statusLiveData as ViewError
        // carrying the resolved text.
        statusLiveData.postValue(if (statusCode == 0) ViewData(true) else ViewError(resolveMessage(statusCode)))
    }

}
