/*
 * Shows the live home screen: a row of category tabs, a three-column grid of channels and, when
 * the data says there is more, a vertical list of extra home sections. All data comes from a
 * LiveHomeViewModel shared with the activity. The first data from its viewState builds the tabs,
 * fills the grid, may start the extra list and then subscribes to per-category channel results. A
 * tab selection asks the view model for that category's channels and stores the tab position, and
 * the position observer selects the matching tab again. Injection in onCreate has to run before
 * anything touches the view model.
 */
package com.cylara.live.presentation.channel

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewEmpty
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.helper.AppLogger
import com.cylara.live.R
import com.cylara.live.databinding.LiveHomeChannelBinding
import com.cylara.live.domain.model.ChannelCategoryModel
import com.cylara.live.domain.model.ChannelModel
import com.cylara.live.domain.model.ListViewType
import com.cylara.live.domain.model.LiveProgramModel
import com.cylara.live.domain.model.ViewType
import com.cylara.live.presentation.LiveViewModelFactory
import com.cylara.live.presentation.channel.adapter.ChannelListAdapter
import com.cylara.live.presentation.home.LiveHomeViewModel
import com.cylara.live.presentation.home.adapter.LiveHomeAdapter
import com.cylara.uikit.extension.hide
import com.cylara.uikit.extension.show
import deeplink.ChannelLinkBuilder
import deeplink.HomeLinkBuilder
import deeplink.LiveDeepLinkBuilder
import di.LiveComponentHolder
import javax.inject.Inject

class LiveHomeChannelView :
    Fragment(R.layout.live_home_channel),
    TabLayout.OnTabSelectedListener {

    /**
     * Set in onViewCreated and read by every observer and by onDestroyView, so none of them may
     * run before the view exists.
     */
    private lateinit var liveHomeChannelBinding: LiveHomeChannelBinding

    /**
     * Injected in onCreate; the activityViewModels factory lambda reads it only on first access to
     * liveHomeViewModel.
     */
    @Inject
    lateinit var viewModelFactory: LiveViewModelFactory

    // Shared with the hosting activity
    private val liveHomeViewModel by activityViewModels<LiveHomeViewModel> { viewModelFactory }

    /**
     * Created on first use and kept for the fragment's lifetime, so a recreated view reuses the
     * same adapter instance.
     */
    private val homeAdapter by lazy {
        LiveHomeAdapter(requireActivity())
    }

    /**
     * Backs the channel grid; it is attached in setChannelList and also kept across view
     * recreation.
     */
    private val channelListAdapter by lazy {
        ChannelListAdapter(requireActivity())
    }
    /**
     * Categories from the last home ViewData, indexed by tab position; stays null until that data
     * arrives, and tab selections are ignored until then.
     */
    private var channelCategories: List<ChannelCategoryModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any access to liveHomeViewModel, because its factory lambda reads
        // viewModelFactory.
        LiveComponentHolder.getComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        liveHomeChannelBinding = LiveHomeChannelBinding.bind(view)
        liveHomeChannelBinding.liveHomeChannelCategoryTab.addOnTabSelectedListener(this)
        liveHomeChannelBinding.liveHomeShowAllChannelList.setOnClickListener {
            // runCatching swallows any navigation failure, such as a link with no matching
            // destination, so the click does nothing instead of crashing.
            runCatching {
                findNavController().navigate(Uri.parse(HomeLinkBuilder.allChannelsLink()))
            }
        }
        observeOnHome()
        observeTab()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches this fragment from the tab layout so it gets no tab callbacks after its view is
        // gone.
        liveHomeChannelBinding.liveHomeChannelCategoryTab.removeOnTabSelectedListener(this)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        try {
            val categories = channelCategories
            if (categories != null) {
                // Loads only when the position really changes. When the position observer selects
                // tab 2 while currentTabPosition is already 2, this test is false and no second
                // request is made.
                if (liveHomeViewModel.currentTabPosition.value != tab?.position) {
                    // A null tab falls back to index 0. An index past the end of categories throws
                    // and is caught below.
                    val categoryId = categories[tab?.position ?: 0].id
                    liveHomeViewModel.getLiveHomeChannel(channelCategoryId = categoryId)
                    // Written after the request; the position observer then selects this same tab,
                    // which the check above turns into a no-op.
                    liveHomeViewModel.currentTabPosition.value = tab?.position
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
    /**
     * Each label becomes a menu item whose id and order equal its index, so the first label (order
     * 0) records the program on channelNo and every other label sets a reminder for id.
     */
    fun openProgramFuture(ctx: Context, view: View, list: List<String>, id: String, channelNo: String) {
        val wrapper = ContextThemeWrapper(ctx, R.style.CustomPopupTheme)
        val popup = PopupMenu(wrapper, view, Gravity.CENTER)

        list.forEachIndexed { index, item ->
            popup.menu.add(index, index, index, item)
        }
        popup.setOnMenuItemClickListener { item ->
            if (item.order == 0) {
                liveHomeViewModel.addRecord(channelNo, id)
            } else {
                liveHomeViewModel.addReminder(id)
            }
            // Returning true marks the click as handled.
            true
        }
        popup.show()
    }

    // get home live More
    private fun homeMore() {
        // Starts the request first. Its results arrive later through the viewStateHomeMore
        // observer registered at the end of this method.
        liveHomeViewModel.getLiveHomeMore()
        liveHomeChannelBinding.liveHomeRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        liveHomeChannelBinding.liveHomeRecyclerView.setHasFixedSize(true)
        liveHomeChannelBinding.liveHomeRecyclerView.adapter = homeAdapter
        homeAdapter.recyclerListener(object : LiveHomeAdapter.LiveHomeListener {
            override fun onItemClick(id: String, action: Int, viewType: ViewType) {
                // Action 0 opens a program, 1 a channel and 85 a category, each by deep link; any
                // other code is ignored.
                when (action) {
                    0 -> {
                        findNavController().navigate(Uri.parse(LiveDeepLinkBuilder.programLink(id)))
                    }
                    1 -> {
                        findNavController().navigate(Uri.parse(ChannelLinkBuilder.channelLink(id)))
                    }
                    85 -> {
                        findNavController().navigate(Uri.parse(LiveDeepLinkBuilder.categoryLink(id)))
                    }
                }
            }

            override fun openBundleList(id: String, type: ListViewType, name: String) {
                findNavController().navigate(Uri.parse(LiveDeepLinkBuilder.bundleListLink(id, type.type, name)))
            }

            override fun onClickItemProgram(
                action: Int,
                item: LiveProgramModel,
                view: View?
            ) {
                // Action 1 sets the current program and 0 does nothing. Action 2 switches to a
                // channel built from the program's fields, with an empty string as the sixth
                // argument and a forced update. Any other action opens the record/reminder popup,
                // which needs a non-null anchor view.
                when (action) {
                    1 -> {
                        liveHomeViewModel.currentProgram.value = item
                    }
                    2 -> {
                        liveHomeViewModel.changeCurrentChannel(
                            ChannelModel(
                                item.channelID,
                                item.id,
                                item.imageUrl,
                                item.mediaId,
                                item.name,
                                "",
                                item.programType
                            ),
                            true
                        )
                    }

                    0 -> {}

                    else -> { view ?: return
                        openProgramFuture(
                            requireContext(),
                            view,
                            listOf(
                                "ضبط این برنامه",
                                "یادآوری برای پخش این برنامه"
                            ),
                            item.id,
                            item.channelNo
                        )
                    }
                }
            }
        })

        // Registered once per view, because homeMore is only called while the home list has no
        // adapter. Loading is ignored, and errors and empty results are only logged.
        liveHomeViewModel.viewStateHomeMore.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is ViewLoading -> {}
                is ViewError -> {
                    AppLogger.log(this.javaClass.name, uiState.message)
                }
                is ViewEmpty -> {
                    AppLogger.log(this.javaClass.name, uiState.message)
                }
                is ViewData -> {
                    homeAdapter.setItems(uiState.data)
                }

            }
        }
    }

    /**
     * Subscribed from observeOnHome's data branch, so per-category results are only shown once
     * home data has arrived. Empty results are not handled.
     */
    private fun observeOnChannelCategory() {
        liveHomeViewModel.viewStateChannel.observe(viewLifecycleOwner) { uiChannelState ->
            when (uiChannelState) {
                is ViewError -> {
                    AppLogger.log("TAG", uiChannelState.message)
                    liveHomeChannelBinding.progressBar.hide()
                }
                is ViewData -> {
                    setChannelList(uiChannelState.data)
                    liveHomeChannelBinding.progressBar.hide()
                }
                is ViewLoading -> {
                    liveHomeChannelBinding.progressBar.show()
                }
            }
        }
    }

    private fun observeOnHome() {
        // The main home state; ViewEmpty is not handled and leaves the screen unchanged.
        liveHomeViewModel.viewState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is ViewLoading -> {
                    liveHomeChannelBinding.progressBar.show()
                }
                is ViewError -> {
                    AppLogger.log("TAG", uiState.message)
                    liveHomeChannelBinding.progressBar.hide()
                }
                is ViewData -> {
                    // Stored before the tabs are rebuilt, so a tab selection fired while tabs are
                    // added can already index into the new list.
                    channelCategories = uiState.data.channelCategories
                    liveHomeChannelBinding.progressBar.hide()
                    try {
                        // Clears the tabs and rebuilds one per category in list order, keeping tab
                        // positions equal to category indexes; any exception here is silently
                        // dropped.
                        liveHomeChannelBinding.liveHomeChannelCategoryTab.removeAllTabs()
                        uiState.data.channelCategories.forEach { model ->
                            val tab = liveHomeChannelBinding.liveHomeChannelCategoryTab.newTab()
                            tab.text = model.name
                            liveHomeChannelBinding.liveHomeChannelCategoryTab.addTab(tab)
                        }
                    } catch (e: Exception) {
                    }
                    setChannelList(uiState.data.channels)
                    // The null-adapter check makes the extra list start at most once per view.
                    // When hasMore is false, that list stays unset.
                    if (liveHomeChannelBinding.liveHomeRecyclerView.adapter == null) {
                        if (uiState.data.hasMore) {
                            homeMore()
                        }
                    }
                    observeOnChannelCategory()
                }
            }
        }
    }

    private fun observeTab() {
        liveHomeViewModel.currentTabPosition.observe(viewLifecycleOwner) {
            // getTabAt returns null for an out-of-range position, and the call is then skipped.
            liveHomeChannelBinding.liveHomeChannelCategoryTab.getTabAt(it)?.select()
        }
    }

    private fun setChannelList(data: List<ChannelModel>) {
        // Sets up the layout and adapter only the first time a channel list arrives for this view.
        if (liveHomeChannelBinding.liveHomeChannelRecyclerView.adapter == null) {
            liveHomeChannelBinding.liveHomeChannelRecyclerView.layoutManager =
                GridLayoutManager(context, 3)
            liveHomeChannelBinding.liveHomeChannelRecyclerView.setHasFixedSize(true)
            liveHomeChannelBinding.liveHomeChannelRecyclerView.adapter = channelListAdapter
        }
        // Shows at most the first nine channels, three rows of three in the grid. For a list of 4,
        // it shows 4.
        channelListAdapter.setItems(
            data
                .take(9),
            true
        )
        // The click listener is set again on every call. A click makes the tapped channel current
        // with a forced update.
        channelListAdapter.recyclerListener(object : ChannelListAdapter.ChannelClickListener {
            override fun onChannelClicked(channel: ChannelModel) {
                liveHomeViewModel.changeCurrentChannel(channel = channel, forceUpdate = true)
            }
        })
    }
}
