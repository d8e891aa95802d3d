/*
 * Shows the user's recording storage usage and list of recordings, and lets the user play or
 * delete one. onCreate injects the factories and asks the record view model for space and list
 * data. onViewCreated then observes the results, fills the screen and wires the adapter's play and
 * delete callbacks. A play tap remembers the record and asks the player view model for play data,
 * which either opens the VOD player or stores the available products and opens the product
 * packages screen. A completed delete requests the list again.
 */
package com.cylara.user.setting.presentation.record

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config2.PaymentUrls
import app.core.util.Logger
import app.player.ContentType
import com.google.gson.Gson
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewDataComplete
import com.cylara.core.base.ViewEmpty
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.network.AppPreferences
import app.prefs.PreferenceStore.Companion.putString
import com.cylara.user.R
import com.cylara.user.home.domain.model.UserSpaceModel
import com.cylara.user.setting.domain.model.UserRecordedModel
import com.cylara.vod.presentation.player.VODPlayerActivity
import androidx.navigation.fragment.findNavController
import viewmodel.ViewModelFactory
import player.PlayerViewModelFactory
import player.presentation.play.PlayerViewModel
import player.session.UserComponentHolder
import javax.inject.Inject

class RecordView : Fragment(R.layout.user_record_view) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory

    @Inject
    internal lateinit var playerViewModelFactory: PlayerViewModelFactory

    private val recordViewModel: RecordViewModel by viewModels { viewModelFactory }

    private val playViewModel: PlayerViewModel by viewModels { playerViewModelFactory }

    private fun observeOnPlay() {
        // Uses viewLifecycleOwner, so this must be called only after the view exists; it is called
        // from onViewCreated.
        playViewModel.playData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewData -> {
                    val playModel = state.data
                    val playUrl = playModel.playUrl
                    // Only a non-null play URL leads to the player; without one the user is routed
                    // to purchase instead.
                    if (playUrl != null) {
                        // The channel name comes from the record stored by the last play tap, or
                        // an empty string if none is stored.
                        VODPlayerActivity.start(
                            requireActivity(),
                            playModel.contentID,
                            ContentType.VOD.value,
                            playUrl,
                            null,
                            selectedRecord?.channelName.orEmpty(),
                            null,
                            null,
                            null,
                            true,
                            productId = playModel.productID,
                            elapsedTime = playModel.elapsedTime,
                            message = playModel.message,
                            recordId = playModel.itemRecordId,
                            playReportInterval = playModel.playReportInterval,
                            forceOnline = playModel.isOnlinePlayForce,
                            tapselTagId = playModel.tapselAdId,
                            advertisement = playModel.advertisement,
                            adUrl = playModel.adUrl
                        )
                    } else {
                        val json = Gson().toJson(playModel.availableProducts)
                        AppPreferences.preferences?.putString(
                            "AVAILABLE_PRODUCTS",
                            json
                        )
                        findNavController().navigate(Uri.parse(PaymentUrls.INSTANCE.productPackagesUrl()))
                    }
                }
                else -> {
                }
            }
        }
    }


    /**
     * Written by onRecordPlay and read when play data arrives. A second tap before the first
     * result arrives replaces it, so the player gets the newer record's channel name.
     */
    private var selectedRecord: UserRecordedModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserComponentHolder.userComponent.inject(this)
        // Both requests run once per fragment creation, not on each view recreation. Their results
        // reach the screen through the observers set up in onViewCreated.
        recordViewModel.userSpace()
        recordViewModel.recordList()
    }


    /**
     * Observes with viewLifecycleOwner, so calling it before onViewCreated would fail.
     */
    @SuppressLint("SetTextI18n")
    fun observeSpaceState(view: View) {
        recordViewModel.viewStateUserSpace.observe(viewLifecycleOwner) { state ->
            renderSpaceState(view, state)
        }
    }

    private fun renderSpaceState(view: View, state: ViewState<UserSpaceModel>) {
        when (state) {
            is ViewLoading -> {
            }
            is ViewData -> {
                view.findViewById<TextView>(R.id.user_space_title_usage).text = state.data.name
                // A slash is appended after the possible space, e.g. a value of 20 is shown as
                // "20/".
                view.findViewById<TextView>(R.id.user_space_value_possible_space).text =
                    "${state.data.possibleSpace}/"
                view.findViewById<TextView>(R.id.user_space_value_used_space).text =
                    state.data.usedSpace
                view.findViewById<TextView>(R.id.user_space_value_space_type).text =
                    state.data.spaceType
                view.findViewById<TextView>(R.id.user_space_progress_percent).text =
                    state.data.percent
                try {
                    // Only the integer part is kept, e.g. "42.7" becomes "42" and then 42. Text
                    // that is not a number throws and is caught, and the progress bar is emptied.
                    val progress = state.data.percent.substringBefore(".").toInt()
                    view.findViewById<ProgressBar>(R.id.user_space_progress).progress = progress
                } catch (e: Exception) {
                    // Every failure is logged, including a plain parse failure with no cause.
                    Logger.logError("profile progress", e.message, e)
                    view.findViewById<ProgressBar>(R.id.user_space_progress).progress = 0
                }


            }
            is ViewError -> Logger.logDebug("TAG", state.message)
            else -> {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeOnPlay()
        observeSpaceState(view)
        // The safe call means a layout without a back view just gets no listener.
        view.findViewById<AppCompatImageView>(R.id.back)?.setOnClickListener {
            findNavController().navigateUp()
        }
        view.findViewById<AppCompatTextView>(R.id.toolbar_title)
            ?.setText(getString(R.string.record_page_title))
        val recyclerView: RecyclerView = view.findViewById(R.id.user_record_recycler_view)
        recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Tells the RecyclerView that item changes do not alter its own size, so it can skip some
        // layout passes.
        recyclerView.setHasFixedSize(true)
        val adapter = RecordAdapter(requireActivity(), 0)
        recyclerView.adapter = adapter
        recordViewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewLoading -> {
                }
                is ViewError -> {
                }
                is ViewEmpty -> {
                }
                is ViewData -> {
                    // Each data state replaces the adapter's items. Loading, error and empty
                    // states leave the current list on screen.
                    adapter.setItems(state.data)
                }
                else -> {
                }
            }
        }
        // Both callbacks only start work; their results come back through the playData and
        // viewStateDelete observers.
        adapter.listener = object : RecordAdapter.RecordClickListener {
            override fun onRecordPlay(item: UserRecordedModel) {
                selectedRecord = item
                // The answer arrives in playData, which is handled by observeOnPlay.
                playViewModel.fetchRecordedProgram(
                    requireContext(),
                    item.pvrId,
                    item.channelId,
                    null
                )
            }

            override fun onRecordDelete(recordId: String, isScheduled: Boolean) {
                recordViewModel.deleteRecord(recordId, isScheduled)
            }
        }
        recordViewModel.viewStateDelete.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewDataComplete -> {
                    // A finished delete re-fetches the list, and the observer above then replaces
                    // the adapter items. Storage usage is not requested again.
                    recordViewModel.recordList()
                }
                else -> {
                }
            }
        }

    }

}
