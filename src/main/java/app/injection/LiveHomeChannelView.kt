/*
 * Shows the live home channel screen: a tab strip of channel categories, a horizontal channel row,
 * an archive row of clips and a vertical section list, all driven by an activity-scoped
 * LiveHomeViewModel. onViewCreated binds the view and subscribes to category, tab-position and
 * clip state; the first category data builds the tabs and the channel row, can install the live TV
 * section, and only then starts observing per-category channel lists. A tab pick asks the view
 * model for that category's channels and stores the position in positionState, whose observer
 * selects the matching tab. Clicks are turned into view model calls or deep-link navigation, with
 * some targets passed as Gson-serialized Content.
 */
package app.injection

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewEmpty
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.live.R
import com.cylara.live.data.entity.Content
import com.cylara.live.domain.model.BaseLiveHomeModel
import com.cylara.live.domain.model.ChannelCategoryModel
import com.cylara.live.domain.model.ChannelModel
import com.cylara.live.domain.model.ClipModel
import com.cylara.live.domain.model.ListViewType
import com.cylara.live.domain.model.LiveProgramModel
import com.cylara.live.domain.model.ViewType
import app.databinding.LiveHomeChannelBinding
import app.di2.LiveComponentHolder
import app.commenting.CommentingFragment
import app.config2.ContentLinks
import app.config2.DeepLinks
import app.config2.WebLinks
import navigation.NavControllerFinder
import app.core.util.Logger
import ui.extension.hideView
import ui.extension.showView
import auth.lock.LiveHomeViewModel
import viewmodel.ViewModelFactory
import live.channel.adapter.ChannelAdapter
import live.channel.adapter.HomeAdapter
import live.clips.ClipListAdapter
import livehome.LiveHomeAdapter
import livetv.LiveTvHomeUi
import javax.inject.Inject

class LiveHomeChannelView : Fragment(R.layout.live_home_channel),
    TabLayout.OnTabSelectedListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity, so other fragments in it share this instance. The factory is only
     * read on first access, which happens after the injection in onCreate.
     */
    private val viewModel: LiveHomeViewModel by activityViewModels { viewModelFactory }

    /**
     * The lazy adapters call requireActivity, so they must first be touched while the fragment is
     * attached.
     */
    private val homeAdapter: LiveHomeAdapter by lazy {
        LiveHomeAdapter(requireActivity())
    }

    val channelAdapter: ChannelAdapter by lazy {
        ChannelAdapter(requireActivity())
    }

    val archiveAdapter: ClipListAdapter by lazy { ClipListAdapter(requireActivity()) }

    private val liveTvAdapter: HomeAdapter by lazy {
        HomeAdapter(requireActivity())
    }
    private lateinit var liveHomeChannelBinding: LiveHomeChannelBinding

    /**
     * Kept from the last category data so onTabSelected can map a tab index to a category id;
     * while null, tab picks do nothing.
     */
    private var channelCategories: List<ChannelCategoryModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the first viewModel access, because the activityViewModels factory
        // lambda reads viewModelFactory.
        LiveComponentHolder.liveComponent.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onViewCreated registers this listener on each new view, so removing it here keeps one
        // registration per view.
        liveHomeChannelBinding.channelCategoryTab.removeOnTabSelectedListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        liveHomeChannelBinding = LiveHomeChannelBinding.bind(view)
        liveHomeChannelBinding.channelCategoryTab.addOnTabSelectedListener(this)
        liveHomeChannelBinding.showAllChannelList.setOnClickListener { openExternalLink(it) }
        liveHomeChannelBinding.showAllChannelArchiveList.setOnClickListener { openChannelContent(it) }
        // Channel-list observation is not started here; observeCategories starts it after the
        // first category data arrives.
        observeCategories()
        observeTabSelection()
        observeArchives()
    }

    /** The current channel's live comments, in the home's free fragment container (LiveHomeView calls it on each channel pick). */
    fun showComments(channelId: String) {
        // Skips the swap when the fragment already in tabContent was created for the same channel
        // id, so picking the same channel again keeps the existing comments fragment.
        if (childFragmentManager.findFragmentById(R.id.tabContent)?.arguments?.getString(CommentingFragment.CONTENT_ID) == channelId) return
        childFragmentManager.beginTransaction().replace(R.id.tabContent, CommentingFragment.newInstance(channelId)).commit()
    }

    /**
     * Reached only from the ViewData branch of observeCategories, so per-category channel lists
     * are shown only after the home data has loaded once.
     */
    private fun observeChannels() {
        viewModel.channelsState.observe(viewLifecycleOwner) {
            when (it) {
                is ViewError -> {
                    Logger.logDebug("TAG", it.message)
                    liveHomeChannelBinding.progressBar?.hideView()
                }
                is ViewLoading -> {
                    liveHomeChannelBinding.progressBar?.showView()
                }
                is ViewData -> {
                    val channelList: List<ChannelModel> = it.data
                    showChannels(channelList)
                    liveHomeChannelBinding.progressBar?.hideView()
                }
                else -> {}
            }
        }
    }

    private fun observeCategories() {
        viewModel.liveHomeState.observe(viewLifecycleOwner) {
            when (it) {
                is ViewError -> {
                    Logger.logDebug("TAG", it.message)
                    liveHomeChannelBinding.progressBar?.hideView()
                }
                is ViewLoading -> {
                    liveHomeChannelBinding.progressBar?.showView()
                }
                is ViewData -> {
                    val baseLiveHome: BaseLiveHomeModel = it.data
                    // Assigned before the tabs are rebuilt, so any onTabSelected fired while tabs
                    // are added indexes the new list.
                    channelCategories = baseLiveHome.channelCategories
                    liveHomeChannelBinding.progressBar?.hideView()
                    val tabItems = arrayListOf<TabLayout.Tab>()

                    // Stays -1 when no category is flagged current; if several are flagged, the
                    // last one wins.
                    var currentPosition = -1
                    try {
                        liveHomeChannelBinding.channelCategoryTab.removeAllTabs()
                        // Tabs stay hidden until the current one has been selected
                        baseLiveHome.channelCategories.forEachIndexed { index, channelCategoryModel ->
                            val tab = liveHomeChannelBinding.channelCategoryTab.newTab()
                            tab.text = channelCategoryModel.name
                            tab.view?.hideView()
                            tabItems.add(tab)
                            if (channelCategoryModel.isCurrent) {
                                currentPosition = index
                            }
                            liveHomeChannelBinding.channelCategoryTab.addTab(tab)
                        }
                        liveHomeChannelBinding.channelCategoryTab.apply {
                            // Posting defers selection and reveal until the tab strip has
                            // processed the added tabs; with no current category no tab is
                            // selected here.
                            post {
                                if (currentPosition > -1)
                                    selectTab(getTabAt(currentPosition))
                                tabItems.forEach { item ->
                                    item.view?.showView()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    showChannels(baseLiveHome.channels)
                    // The adapter check stops later category emissions from rebuilding the
                    // section, and the section is set up only when the home data says there is
                    // more.
                    if (liveHomeChannelBinding.homeRecyclerView.adapter == null && baseLiveHome.hasMore) {
                        setupLiveTvSection()
                    }
                    observeChannels()
                }
                else -> {}
            }
        }
    }

    /**
     * runCatching swallows any navigation failure; the Result is discarded by the click listener.
     */
    private fun openExternalLink(view: View) = runCatching {
        NavControllerFinder.find(this).navigate(ContentLinks.externalLink().toUri())
    }

    private fun openChannelContent(view: View) = runCatching {
        // Name falls back from the selected channel (second of the pair) to currentChannel, then
        // to an empty string; clipCategory uses the same chain.
        val channelName =
            viewModel.channelSelectionLive.value?.second?.name ?: viewModel.currentChannel?.name
            ?: ""
        val clipCategory =
            viewModel.channelSelectionLive.value?.second?.clipCategory
                ?: viewModel.currentChannel?.clipCategory ?: ""
        // In the argument order used in onSectionMoreClick this is channel "-1", empty program,
        // limit 10, offset 0 and the channel name as title.
        val content = Content(
            "-1",
            "",
            clipCategory,
            10,
            0,
            channelName
        )
        val jsonContent = Gson().toJson(content)
        NavControllerFinder.find(this).navigate(ContentLinks.contentLink(jsonContent).toUri())
    }

    private fun onMenuItemSelected(channelNo: String, id: String, item: MenuItem): Boolean {
        // Menu items are added with order equal to their list index, so the first title records
        // and any other title sets a reminder; both count as handled.
        return if (item.order == 0) {
            viewModel.addRecord(channelNo, id)
            true
        } else {
            viewModel.addReminder(id)
            true
        }
    }

    private fun showChannels(channelList: List<ChannelModel>) {
        // Layout and adapter are installed once; later calls only replace the items.
        if (liveHomeChannelBinding.homeChannelRecyclerView.adapter == null) {
            liveHomeChannelBinding.homeChannelRecyclerView.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            liveHomeChannelBinding.homeChannelRecyclerView.setHasFixedSize(true)
            liveHomeChannelBinding.homeChannelRecyclerView.adapter = channelAdapter
        }

        // Shows at most the first 9 channels: a list of 12 shows 9, a list of 5 shows all 5.
        channelAdapter.setItems(channelList.take(9), true)

        // The listener object is replaced on every call.
        channelAdapter.listener = object : ChannelAdapter.ChannelListener {
            override fun onItemClick(channel: ChannelModel) {
                viewModel.selectChannel(channel, true)
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {

        try {
            channelCategories?.let {
                // The guard stops a second fetch when positionState's own observer reselects the
                // tab it just stored. Example: picking tab 2 while positionState holds 0 fetches
                // channelCategories[2] and stores 2; if the reselect reaches here, 2 equals 2 and
                // nothing happens.
                if (viewModel.positionState.value != tab?.position) {
                    // A null tab falls back to index 0; an index past the list end throws and is
                    // caught below.
                    val selectedCategory = it[tab?.position ?: 0]
                    viewModel.fetchChannelList(selectedCategory.id)
                    viewModel.positionState.value = tab?.position
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Installs homeAdapter on the same homeRecyclerView used by setupLiveTvSection, replacing
     * whichever adapter is already there.
     */
    fun setupHomeSection() {
        viewModel.fetchLiveHomeMore()
        liveHomeChannelBinding.homeRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        liveHomeChannelBinding.homeRecyclerView.setHasFixedSize(true)
        liveHomeChannelBinding.homeRecyclerView.adapter = homeAdapter

        homeAdapter.listener = object : LiveHomeAdapter.LiveHomeListener {
            override fun onShowMore(id: String, type: ListViewType, name: String) {
                NavControllerFinder.find(this@LiveHomeChannelView).navigate(
                    DeepLinks.showMoreLink(
                        id,
                        type.type,
                        name
                    ).toUri()
                )
            }

            override fun onContentClick(id: String, position: Int, viewType: ViewType) {
                // Only positions 0, 1 and 85 navigate (to channel, archive web and program links);
                // any other position does nothing.
                when (position) {
                    0 -> NavControllerFinder.find(this@LiveHomeChannelView).navigate(
                        DeepLinks.channelLink(
                            id
                        ).toUri()
                    )
                    1 -> NavControllerFinder.find(this@LiveHomeChannelView).navigate(
                        WebLinks.archiveLink(
                            id
                        ).toUri()
                    )
                    85 -> NavControllerFinder.find(this@LiveHomeChannelView).navigate(
                        DeepLinks.programLink(
                            id
                        ).toUri()
                    )
                    else -> {
                    }
                }
            }

            override fun onProgramClick(
                position: Int,
                item: LiveProgramModel,
                view: View?
            ) {
                // Position 0 is ignored, 1 publishes the program as selected, 2 plays its channel,
                // and any other value opens the record/reminder menu when a view is given.
                when (position) {
                    0 -> {
                    }
                    1 -> {

                        viewModel.selectedProgram.value = item

                    }
                    2 -> {
                        // Builds a ChannelModel from the program's fields, filling the remaining
                        // string arguments with empty strings.
                        viewModel.selectChannel(
                            ChannelModel(
                            item.channelID, item.id, item.imageUrl, item.mediaId,
                            item.name, "", item.programType, "", ""
                        ), true)
                    }
                    else -> {
                        view?.let {
                            showPopupMenu(
                                requireContext(),
                                it,
                                listOf("ضبط این برنامه", "یادآوری برای پخش این برنامه"),
                                item.id,
                                item.channelNo
                            )
                        }
                    }
                }
            }

        }

        // Items are pushed to homeAdapter only on ViewData; error and empty states are just
        // logged.
        viewModel.liveHomeListState.observe(viewLifecycleOwner, {
            when (it) {
                is ViewError -> {
                    Logger.logDebug(this@LiveHomeChannelView::class.java.name, it.message)
                }
                is ViewEmpty -> {
                    Logger.logDebug(this@LiveHomeChannelView::class.java.name, it.message)
                }
                is ViewData -> {
                    homeAdapter.setItems(it.data)
                }
                else -> {
                }
            }
        })
    }

    /**
     * Installed only from observeCategories when homeRecyclerView has no adapter yet.
     */
    private fun setupLiveTvSection() {
        viewModel.fetchLiveTvHome()
        liveHomeChannelBinding.homeRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        liveHomeChannelBinding.homeRecyclerView.setHasFixedSize(true)
        liveHomeChannelBinding.homeRecyclerView.adapter = liveTvAdapter

        liveTvAdapter.listener = object : HomeAdapter.HomeListener {
            override fun onSectionMoreClick(liveTvHomeUi: LiveTvHomeUi) {
                // Missing contents fall back to empty ids, limit 10 and offset 0 before being
                // serialized into the content link.
                val channelId = liveTvHomeUi.liveTvHomeModel.contents?.channel ?: ""
                val programId = liveTvHomeUi.liveTvHomeModel.contents?.program ?: ""
                val category = liveTvHomeUi.liveTvHomeModel.contents?.category ?: ""
                val limit = liveTvHomeUi.liveTvHomeModel.contents?.limit ?: 10
                val offset = liveTvHomeUi.liveTvHomeModel.contents?.offset ?: 0
                val title = liveTvHomeUi.liveTvHomeModel.title
                val content = Content(
                    channelId,
                    programId,
                    category,
                    limit,
                    offset,
                    title
                )
                val jsonContent = Gson().toJson(content)
                NavControllerFinder.find(this@LiveHomeChannelView).navigate(
                    ContentLinks.contentLink(
                        jsonContent
                    ).toUri()
                )
            }

            override fun onClipClick(clipModel: ClipModel) {
                viewModel.selectedClip.value = clipModel
            }

            override fun onClickItemProgram(
                position: Int,
                item: LiveProgramModel,
                view: View?
            ) {
            }

        }

        // Like the home section, only ViewData reaches the adapter; other states are logged or
        // ignored.
        viewModel.tvHomeState.observe(viewLifecycleOwner, {
            when (it) {
                is ViewError -> {
                    Logger.logDebug(this@LiveHomeChannelView::class.java.name, it.message)
                }
                is ViewEmpty -> {
                    Logger.logDebug(this@LiveHomeChannelView::class.java.name, it.message)
                }
                is ViewData -> {
                    liveTvAdapter.setItems(
                        it.data
                    )
                }
                else -> {}
            }
        })
    }

    /**
     * Error and empty states collapse the archive section; loading only toggles the archive
     * progress bar.
     */
    fun observeArchives() {
        viewModel.clipsState.observe(this.viewLifecycleOwner) {
            when (it) {
                is ViewError -> {
                    Logger.logDebug("TAG", it.message)
                    liveHomeChannelBinding.channelArchivesProgressBar?.hideView()
                    setArchiveVisible(false)
                }
                is ViewLoading -> {
                    liveHomeChannelBinding.channelArchivesProgressBar?.showView()
                }
                is ViewData -> {
                    liveHomeChannelBinding.channelArchivesProgressBar?.hideView()
                    showArchives(it.data)
                }
                is ViewEmpty -> {
                    setArchiveVisible(false)
                }
                else -> {}
            }
        }
    }

    fun observeTabSelection() {
        viewModel.positionState.observe(this.viewLifecycleOwner) {
            // getTabAt returns null for an out-of-range position, so such values select nothing.
            liveHomeChannelBinding.channelCategoryTab.getTabAt(it)?.select()
        }
    }

    fun showPopupMenu(
        ctx: Context,
        view: View,
        list: List<String>,
        id: String,
        channelNo: String
    ) {
        val wrapper: Context = ContextThemeWrapper(ctx, R.style.CustomPopupTheme)
        val popup = PopupMenu(wrapper, view, Gravity.CENTER)

        // Each title gets its index as group, id and order, which onMenuItemSelected relies on
        // through item.order.
        list.forEachIndexed { index, title ->
            popup.menu.add(index, index, index, title)
        }

        val listener = PopupMenu.OnMenuItemClickListener { item ->
            onMenuItemSelected(channelNo, id, item)
        }

        popup.setOnMenuItemClickListener(listener)

        popup.show()
    }

    private fun showArchives(clips: List<ClipModel>) {
        // An empty clip list hides the section but the header text and adapter are still updated.
        setArchiveVisible(clips.isNotEmpty())
        // Same fallback chain as openChannelContent: selected channel, then currentChannel, then
        // an empty string in the title.
        val channelName =
            viewModel.channelSelectionLive.value?.second?.name ?: viewModel.currentChannel?.name
            ?: ""
        liveHomeChannelBinding.channelArchivesList.text =
            this.getString(
                R.string.channel_archives,
                channelName
            )
        if (liveHomeChannelBinding.channelArchivesRv.adapter == null) {
            liveHomeChannelBinding.channelArchivesRv.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            liveHomeChannelBinding.channelArchivesRv.setHasFixedSize(true)
            liveHomeChannelBinding.channelArchivesRv.adapter = archiveAdapter
        }
        // Shows at most the first 9 clips, matching the channel row limit.
        archiveAdapter.setItems(clips.take(9), true)
        archiveAdapter.listener = object : ClipListAdapter.ClipClickListener {
            override fun onClipClick(clipModel: ClipModel) {
                viewModel.selectedClip.value = clipModel
            }
        }
    }

    private fun setArchiveVisible(state: Boolean) {
        // GONE rather than INVISIBLE, so the hidden archive rows take no space in the layout.
        liveHomeChannelBinding.channelArchiveContent.visibility = if (state) View.VISIBLE else View.GONE
        liveHomeChannelBinding.channelArchivesHead.visibility = if (state) View.VISIBLE else View.GONE
    }
}
