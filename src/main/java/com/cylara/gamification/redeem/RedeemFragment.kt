/*
 * Runs a redeem screen whose list is a reward header above offer rows, both fed by the view model.
 * Entering an amount asks the view model to convert points, and each emitted point value opens a
 * phone dialog that sends the number back with that value. Tapping an offer opens a confirmation
 * dialog that calls makeRedeem. Redeem results refill the header, success messages open a URI, and
 * a failed list fetch shows a retry button. After the view is recreated, dialogs are found by tag
 * and their callbacks are set again.
 */
package com.cylara.gamification.redeem

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import app.core.util.showToast
import app.gamification.databinding.NoDataLayoutBinding
import app.gamification.databinding.RedeemBinding
import app.gamification.redeem.RedeemViewModel
import app.gamification.redeem.RewardHeaderAdapter
import app.viewmodel.GamificationComponentHolder
import app.viewmodel.GamificationViewModelFactory
import com.cylara.gamification.R
import network.result.Result
import redeem.model.RedeemItem
import javax.inject.Inject

class RedeemFragment : Fragment(R.layout.fragment_redeem) {
    /**
     * Filled in onCreate by the component, before the view model is first read, since the factory
     * lambda reads this field.
     */
    @Inject
    lateinit var viewModelFactory: GamificationViewModelFactory

    private lateinit var fragmentRedeemBinding: RedeemBinding
    private lateinit var noDataLayoutBinding: NoDataLayoutBinding

    private val viewModel by viewModels<RedeemViewModel> { viewModelFactory }

    private val rewardAdapter by lazy {
        RewardHeaderAdapter(::onAmountEntered)
    }
    private val offerAdapter by lazy {
        RedeemListAdapter(::onRedeemSelected)
    }
    /**
     * Built when the fragment is constructed, which creates both lazy adapters at once; header
     * rows come before offer rows.
     */
    private val adapter = ConcatAdapter(rewardAdapter, offerAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GamificationComponentHolder.gamificationComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentRedeemBinding = RedeemBinding.bind(view)
        // Bound from the redeem root, so the progress bar and retry button are looked up inside
        // that layout.
        noDataLayoutBinding = NoDataLayoutBinding.bind(fragmentRedeemBinding.root)

        setAdapter()
        setupUi()
        setObservers()
        // Dialogs the fragment manager restored (after a rotation) get their actions again.
        (parentFragmentManager.findFragmentByTag("MakeRedeemDialog") as? MakeRedeemDialog)?.let { restored ->
            restored.onSelectEvent = { viewModel.makeRedeem(restored.itemId!!) }
        }
        // The restored phone dialog's callback needs the last point value, so if none has been
        // emitted yet its callback is not set again.
        viewModel.point.value?.let { last ->
            (parentFragmentManager.findFragmentByTag("MtnPhoneDialog") as? AmountInputDialog)?.onSelectEvent = {
                viewModel.convertPoint(last, if (it.startsWith("0")) it.replaceFirst("0", "98") else it)
            }
        }
    }

    private fun setupUi() {

        fragmentRedeemBinding.imgBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun setObservers() {
        viewModel.point.observe(viewLifecycleOwner) { displayPhoneNumberDialog(it) }
        viewModel.redeemResult.observe(viewLifecycleOwner) {
            // The header holds a single row: the point as text, paired with the second value.
            val first = it.first!!.point.toString()
            rewardAdapter.submitList(listOf(Pair(first, it.second!!)))
        }
        viewModel.message.observe(viewLifecycleOwner) {
            showToast(it)
        }
        viewModel.successMessage.observe(viewLifecycleOwner) {
            // Each success message is parsed as a URI and opened with an ACTION_VIEW intent.
            startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(it)
                },
            )
        }
        viewModel.redeemList.observe(
            viewLifecycleOwner,
        ) {
            // Success hides the spinner and fills the offers, while failure swaps the spinner for
            // the retry button.
            when (it) {
                is Result.Success -> {
                    updateLoading(false)
                    offerAdapter.submitList(it.value)
                }
                is Result.Failure -> onFetchFailed()
            }
        }
    }

    private fun onAmountEntered(value: Int) {
        viewModel.convertPoint(value.toLong())
    }

    private fun displayPhoneNumberDialog(last: Long) {
        AmountInputDialog.newInstance {
            // Turn a local number with a leading zero into the country-code form
            val processedPhone = if (it.startsWith("0")) {
                it.replaceFirst("0", "98")
            } else it
            viewModel.convertPoint(last, processedPhone)
        }.show(parentFragmentManager, "MtnPhoneDialog")
    }

    private fun onRedeemSelected(item: RedeemItem) {
        // The item id goes to the dialog as a string, so a restored dialog can rebuild the same
        // makeRedeem call from itemId.
        MakeRedeemDialog.newInstance(
            item.price,
            item.title,
            item.id.toString(),
        ) { viewModel.makeRedeem(item.id.toString()) }
            .show(parentFragmentManager, "MakeRedeemDialog")
    }

    private fun setAdapter() {
        fragmentRedeemBinding.redeemList.adapter = adapter
        updateLoading(true)
    }

    private fun onFetchFailed() {
        noDataLayoutBinding.progressBar.isVisible = false
        noDataLayoutBinding.retryButton.isVisible = true
        // Retry shows the spinner again and refetches, and the new result arrives through the
        // redeemList observer.
        noDataLayoutBinding.retryButton.setOnClickListener {
            updateLoading(true)
            viewModel.fetchRedeemList()
        }
    }

    private fun updateLoading(isLoading: Boolean) {
        noDataLayoutBinding.progressBar.isVisible = isLoading
        // The retry button is always hidden here and is shown only when a fetch fails.
        noDataLayoutBinding.retryButton.isVisible = false
    }
}
