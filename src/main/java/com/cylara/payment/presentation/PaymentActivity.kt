/*
 * Shows the available payment modes and reports a successful payment to the calling activity as
 * RESULT_OK. onCreate inflates the binding, injects the view model factory, wires the list and
 * buttons, then starts two observers before calling the view model's onCreateActivity. The modes
 * stream switches between the loading, error and list views, while the status stream either shows
 * an error or sets the result. The screen closes when the user taps outside the dialog area or
 * when it stops.
 */
package com.cylara.payment.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.payment.domain.model.PaymentModeModel
import com.cylara.payment.databinding.ActivityPaymentBinding
import app.payment.di.PaymentComponentHolder
import ui.extension.hideView
import ui.extension.showView
import javax.inject.Inject
import app.core.util.Logger
import payment.presentation.PaymentViewModel
import viewmodel.PaymentViewModelFactory

class PaymentActivity : AppCompatActivity() {
    private lateinit var activityPaymentBinding: ActivityPaymentBinding

    private lateinit var paymentModeAdapter: PaymentModeAdapter

    @Inject
    lateinit var viewModelFactory: PaymentViewModelFactory
    /**
     * The viewModels delegate is lazy and calls this factory lambda on first access, so
     * viewModelFactory must be injected before any code touches viewModel.
     */
    val viewModel: PaymentViewModel by viewModels { viewModelFactory }

    /**
     * Clearing the transition after finish makes the screen close without an exit animation,
     * matching how start opens it.
     */
    private fun finishQuietly() {
        finish()
        overridePendingTransition(0, 0)
    }

    private fun setupViews() {
        paymentModeAdapter = PaymentModeAdapter()
        activityPaymentBinding.rvModes.layoutManager = LinearLayoutManager(this)
        activityPaymentBinding.rvModes.adapter = paymentModeAdapter
        activityPaymentBinding.pay.setOnClickListener {
            // Sends the adapter's current checkedPosition and this activity to the view model,
            // which decides what the position means.
            viewModel.onPaymentModeSelected(paymentModeAdapter.checkedPosition, this)
        }
        activityPaymentBinding.outSideDialog.setOnClickListener {
            finishQuietly()
        }
    }


    private fun observeUiState() {
        // Loading and error states leave mainView as it was; only a data state shows it and fills
        // the adapter.
        viewModel.modesFlow.observe(this) { state: ViewState<List<PaymentModeModel>> ->
            if (state is ViewLoading) {
                activityPaymentBinding.loadingView.root.showView()
                activityPaymentBinding.errorView.root.hideView()
            } else if (state is ViewError) {
                activityPaymentBinding.loadingView.root.hideView()
                activityPaymentBinding.errorView.root.showView()
                activityPaymentBinding.errorView.root.text = state.message
            } else if (state is ViewData) {
                activityPaymentBinding.errorView.root.hideView()
                activityPaymentBinding.loadingView.root.hideView()
                activityPaymentBinding.mainView.showView()
                paymentModeAdapter.setData(state.data)
            } else {
                Logger.logDebug(TAG, "unhandled state")
            }
        }
    }

    private fun observePaymentResult() {
        // Unlike a modes error, a status error also hides mainView, so the list can no longer be
        // used. A false result sets nothing and leaves the screen open.
        viewModel.statusFlow.observe(this) { state: ViewState<Boolean> ->
            if (state is ViewError) {
                activityPaymentBinding.loadingView.root.hideView()
                activityPaymentBinding.errorView.root.showView()
                activityPaymentBinding.mainView.hideView()
                activityPaymentBinding.errorView.root.text = state.message
            } else if (state is ViewData) {
                if (state.data)
                    // Setting the result does not close the screen; it is delivered once the
                    // activity finishes on outside tap or in onStop.
                    setResult(Activity.RESULT_OK)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityPaymentBinding = ActivityPaymentBinding.inflate(layoutInflater, null, false)
        setContentView(activityPaymentBinding.root)
        // Injection has to come before setupViews and the observers, because each of them reaches
        // viewModel and so the factory.
        PaymentComponentHolder.getPaymentComponent(application).inject(this)
        setupViews()
        observeUiState()
        observePaymentResult()
        viewModel.onCreateActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is notified only after the platform's own teardown in super.onDestroy.
        viewModel.onDestroyActivity(this)
    }

    // The payment screen is not kept in the back stack once it leaves the foreground
    override fun onStop() {
        super.onStop()
        // Any result already set is handed back to the caller here.
        finish()
    }

    companion object {
        const val TAG = ":::PaymentActivity:::"
        const val EXTRA_CONTENT_ID = "contentId"
        const val EXTRA_CONTENT_TYPE = "contentType"
        const val EXTRA_PHONE_NUMBER = "phoneNumber"
        const val EXTRA_ID = "id"
        const val EXTRA_AMOUNT = "amount"
        const val DEFAULT_MODE = "1"
        const val ACTION_READ_PHONE_PERMISSION = "action_read_phone_permission"

        /**
         * The caller receives the outcome in onActivityResult under requestCode. Only contentId
         * and contentType may be null; the remaining extras are always put.
         */
        fun start(
            activity: Activity,
            requestCode: Int,
            contentId: String? = null,
            contentType: Int? = null,
            phoneNumber: String,
            id: String,
            amount: Double,
        ) {
            val intent = Intent(activity, PaymentActivity::class.java)
            intent.putExtra(EXTRA_CONTENT_ID, contentId)
            intent.putExtra(EXTRA_CONTENT_TYPE, contentType)
            intent.putExtra(EXTRA_PHONE_NUMBER, phoneNumber)
            intent.putExtra(EXTRA_ID, id)
            intent.putExtra(EXTRA_AMOUNT, amount)
            activity.startActivityForResult(intent, requestCode)
            activity.overridePendingTransition(0, 0)
        }
    }
}
