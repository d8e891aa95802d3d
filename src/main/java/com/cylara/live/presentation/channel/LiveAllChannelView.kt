/*
 * Shows channels in a grid below a row of category tabs, both fed by a LiveHomeViewModel scoped to
 * the host activity. After injection in onCreate, onViewCreated binds the views and starts
 * observing channelsState and positionState. It then adds one tab for each entry in
 * channelCategories and shows the view model's current channels. Picking a tab asks the view model
 * to fetch that category's channels and writes the tab index to positionState; each ViewData
 * emission rebuilds the grid. Tapping a channel selects it in the view model and navigates up.
 */
package com.cylara.live.presentation.channel

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.AllChannelViewBinding
import app.di2.LiveComponentHolder
import app.core.util.Logger
import auth.lock.LiveHomeViewModel
import com.google.android.material.tabs.TabLayout
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.live.R
import com.cylara.live.domain.model.ChannelModel
import live.channel.adapter.ChannelAdapter
import navigation.NavControllerFinder
import viewmodel.ViewModelFactory
import javax.inject.Inject

class LiveAllChannelView : Fragment(R.layout.live_all_channel_view) {

    private lateinit var channelListAdapter: ChannelAdapter
    private lateinit var liveAllChannelViewBinding: AllChannelViewBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The view model is scoped to the activity, so viewModelFactory must be injected before first
     * access, which onCreate does.
     */
    private val viewModel by activityViewModels<LiveHomeViewModel> { viewModelFactory }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LiveComponentHolder.liveComponent.inject(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        liveAllChannelViewBinding = AllChannelViewBinding.bind(view)

        val tvToolbarTitle = view.findViewById<AppCompatTextView>(R.id.toolbar_title)
        val viewBack = view.findViewById<View>(R.id.back)

        tvToolbarTitle?.text = "شبکه ها"

        viewBack?.setOnClickListener { navigateBack() }


        observeChannels()
        observeTabIndex()
        // Any exception while building tabs is swallowed, leaving whatever tabs were already
        // added.
        try {
            for (categoru in viewModel.channelCategories) {
                val tab = liveAllChannelViewBinding.channelCategoryTab.newTab()
                tab.text = categoru.name
                liveAllChannelViewBinding.channelCategoryTab.addTab(tab)
                if (categoru.isCurrent) {
                }

            }
        } catch (e: Exception) {

        }

        // The listener is attached only after the tabs exist, so TabLayout's automatic selection
        // of the first added tab does not trigger a fetch.
        liveAllChannelViewBinding.channelCategoryTab.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to position 0, so channelCategories must have an entry at
                // that index or get throws.
                viewModel.fetchChannelList(
                    viewModel.channelCategories.get(
                        tab?.position ?: 0
                    ).id
                )
                var index = tab?.position
                // This feeds observeTabIndex, which selects the same tab again. Selecting an
                // already selected tab goes to onTabReselected, which does nothing, so no loop
                // forms.
                viewModel.positionState.value = index
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}

        }
        )
        // The view model's current channels are shown right away, before any channelsState
        // emission arrives.
        populateChannels(viewModel.channels)

    }

    private fun observeChannels() {
        viewModel.channelsState.observe(viewLifecycleOwner) {
            when (it) {
                is ViewError -> {
                    Logger.logDebug("TAG", it.message)
                }

                is ViewData -> {
                    populateChannels(it.data)
                }
                else -> {}
            }
        }
    }

    private fun observeTabIndex() {
        viewModel.positionState.observe(viewLifecycleOwner) {
            // getTabAt returns null for an index outside the tab count, so such an index is
            // ignored.
            liveAllChannelViewBinding.channelCategoryTab.getTabAt(it)?.select()
        }
    }

    private fun populateChannels(data: List<ChannelModel>) {
        val margin = resources.getDimensionPixelSize(
            R.dimen._4sdp
        )
        // The column width is the item size plus one margin, e.g. 100px and 8px give 108px passed
        // to GridAutofitLayoutManager.
        val itemWidth = resources.getDimensionPixelSize(
            R.dimen._50sdp
        ) + margin

        val layoutManager =
            GridAutofitLayoutManager(
                requireContext(),
                itemWidth
            )
        // Every call builds a new layout manager and adapter, so each emission replaces the grid
        // instead of updating it.
        liveAllChannelViewBinding.channelListRecyclerView.layoutManager = layoutManager
        liveAllChannelViewBinding.channelListRecyclerView.setHasFixedSize(true)
        channelListAdapter = ChannelAdapter(requireActivity())
        liveAllChannelViewBinding.channelListRecyclerView.adapter = channelListAdapter
        channelListAdapter.setItems(data)
        channelListAdapter.listener = object : ChannelAdapter.ChannelListener {
            override fun onItemClick(channel: ChannelModel) {
                viewModel.selectChannel(channel)
                // The choice is written to the activity-scoped view model before navigating up, so
                // it outlives this fragment.
                NavControllerFinder.find(this@LiveAllChannelView).navigateUp()
            }
        }
    }

    private fun navigateBack() {
        // The back button uses the activity's back handling, not the nav controller used for
        // channel clicks.
        requireActivity().onBackPressed()
    }
}
