package com.cylara.user.home.presentation

import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewState
import com.cylara.user.home.data.entity.PlaylistEntity
import com.cylara.user.home.domain.model.UserContentModel
import content.UserContentListViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.config2.DeepLinks
import app.config2.WebLinks
import player.presentation.play.PlayerViewModel

@AndroidEntryPoint
class UserContentListView : TRFragment(R.layout.view_user_home_content) {

    private val contentViewModel: UserContentListViewModel by viewModels()
    private val playerViewModel: PlayerViewModel by viewModels()

    @Inject
    lateinit var userContentItemAdapter: ContentSectionAdapter

    @Inject
    lateinit var playlistAdapter: PlaylistAdapter

    private var contentId: String? = null
    private var productId: String? = null
    private var selectedIndex = 0

    override fun getLogTag(): String {
        return "UserContentListView"
    }

    override fun initViewModels() {
        contentViewModel.fetchUserContentList()
        // The fetch starts before observing. Observing on viewLifecycleOwner stops updates once
        // the view is destroyed, even if the fragment lives on.
        contentViewModel.getScreenState().observe(viewLifecycleOwner, ::processUserContentListState)
    }

    override fun initView() {
        binding.recyclerView.adapter = userContentItemAdapter
        binding.playlistRecyclerView.adapter = playlistAdapter
        playlistAdapter.listener = PlaylistItemListener(this)
    }

    private fun processUserContentListState(state: ViewState<List<UserContentModel>>) {
        if (state is ViewData) {
            // Listeners from an earlier state hold that state's list, so they are dropped before
            // the tabs are rebuilt. Otherwise they would pile up and index stale data.
            binding.tabLayout.clearOnTabSelectedListeners()
            binding.tabLayout.removeAllTabs()

            for (content in state.data) {
                binding.tabLayout.addTab(
                    binding.tabLayout.newTab().setText(content.sectionTitle)
                )
            }

            // Attached only after the tabs exist. Adding the first tab selects it, and a listener
            // attached earlier would fire during the rebuild.
            binding.tabLayout.addOnTabSelectedListener(TabContentListener2(this, state))

            // Loads the initially selected tab by hand, since no selection event arrives for it.
            // With an empty list, selectedTabPosition is -1 and getOrNull leaves the adapter
            // untouched.
            state.data.getOrNull(binding.tabLayout.selectedTabPosition)?.let {
                userContentItemAdapter.addItems(it.contents, false)
            }
        }
    }

    class TabContentListener(
        private val contentListView: UserContentListView,
        state: ViewState<out List<UserContentModel>>
    ) :
        TabLayout.OnTabSelectedListener {
        private val viewState: ViewState<List<UserContentModel>> = state as ViewState<List<UserContentModel>>
        override fun onTabReselected(tab: TabLayout.Tab?) {}
        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
            contentListView.userContentItemAdapter.addItems(
                (viewState as ViewData<List<UserContentModel>>).data[tab?.position ?: 0].contents
            )
        }
    }

    class TabContentListener2(
        private val contentListView: UserContentListView,
        state: ViewState<out List<UserContentModel>>
    ) :
        TabLayout.OnTabSelectedListener {
        private val viewState: ViewState<List<UserContentModel>> = state as ViewState<List<UserContentModel>>
        override fun onTabReselected(tab: TabLayout.Tab?) {}
        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        /**
         * Tabs are built from this same list, so a tab's position always indexes data. A null tab
         * falls back to index 0.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            contentListView.userContentItemAdapter.addItems(
                (viewState as ViewData<List<UserContentModel>>).data[tab?.position ?: 0].contents
            )
        }
    }

    class PlaylistItemListener(private val f: UserContentListView) :
        PlaylistAdapter.PlaylistListener {
        override fun onItemSelected(id: String, position: Int) {
            // Position 0 opens a deep link; every other position opens a web URL.
            if (position == 0) {
                f.findNavController().navigate(Uri.parse(DeepLinks.buildDeepLink(id)))
                return
            }
            f.findNavController().navigate(Uri.parse(WebLinks.buildUrl(id)))
        }

        override fun onPlayRecord(id: String, position: Int, name: String) {
            // The name is stored as productId.
            f.contentId = id
            f.productId = name
            f.selectedIndex = position
            f.playerViewModel.fetchPlayData(
                f.requireContext(), id, position
            )
        }

        /**
         * position must index playlistAdapter.items, and that item must be a PlaylistEntity, or
         * the cast throws.
         */
        override fun onDeleteRecord(id: String, position: Int) {
            f.contentViewModel.deletePlaylist(
                f.playlistAdapter.items[position] as PlaylistEntity
            )
        }
    }
}
