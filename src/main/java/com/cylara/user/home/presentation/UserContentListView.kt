/*
 * Shows one of the user's collections (bookmarks, favorites or playlists), chosen by the "type"
 * argument, and plays playlist records through a bound MusicPlayerService. onCreate reads type,
 * ids and name from the arguments and asks UserHomeViewModel for the matching details.
 * onViewCreated observes the results. Bookmark and favorite data fill a TabLayout and a
 * three-column grid through TabsObserver and SecondaryTabsObserver. Playlist data switches the
 * RecyclerView to a vertical PlaylistAdapter list. PlaylistItemListener stores contentId,
 * productId and selectedIndex before asking PlayerViewModel for play data, so the playData
 * observer can read them when it builds the MediaItem.
 */
package com.cylara.user.home.presentation

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.core.helper.network.AppPreferences
import com.cylara.player.domain.model.PlayModel
import com.cylara.player.presentation.MusicPlayerService
import com.cylara.user.R
import com.cylara.user.home.domain.model.UserContentModel
import app.binding3.ContentListBinding
import player.session.UserComponentHolder
import app.user.home.UserHomeViewModel
import app.config2.DeepLinks
import app.config2.PaymentUrls
import app.config2.WebLinks
import app.core.util.Logger
import app.player.MediaItem
import player.PlayerViewModelFactory
import player.presentation.play.PlayerViewModel
import viewmodel.ViewModelFactory
import javax.inject.Inject
import com.google.android.material.tabs.TabLayout
import com.cylara.user.home.data.entity.PlaylistEntity

class UserContentListView: Fragment(R.layout.user_content_list_view) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var playerViewModelFactory: PlayerViewModelFactory

    lateinit var userContentListViewBinding: ContentListBinding
    val contentViewModel by viewModels<UserHomeViewModel> { viewModelFactory }
    val playerViewModel by viewModels<PlayerViewModel> { playerViewModelFactory }
    /**
     * These stay empty when no arguments are passed, and an empty type falls to the playlist
     * branch in onCreate.
     */
    private var type = ""
    private var ids = ""
    private var title = ""
    lateinit var playlistAdapter: PlaylistAdapter
    /**
     * Written by PlaylistItemListener.onPlayRecord together with contentId and productId before
     * play data is fetched.
     */
    var selectedIndex: Int  = -1
    /**
     * contentId becomes the MediaItem's media id, and productId becomes both its title and its
     * album name.
     */
    var contentId: String = ""
    var productId: String = ""
    lateinit var userContentItemAdapter: UserContentItemAdapter
    /**
     * Null until onServiceConnected runs and again after onDestroy, so every call on it goes
     * through ?. and is skipped while unbound.
     */
    var musicPlayerService: MusicPlayerService? = null
    private var serviceBound = false
    /**
     * On connect, the service instance is taken from the binder, which is cast to
     * MusicPlayerService.LocalBinder; any other binder type throws ClassCastException.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, binder: IBinder?) {
            serviceBound = true
            Logger.logDebug("onServiceConnected", "playerServiceConnection")
            val localBinder = binder as MusicPlayerService.LocalBinder
            musicPlayerService = localBinder.getService()
        }

        // A disconnect is only logged: musicPlayerService keeps its old reference and serviceBound
        // stays true.
        override fun onServiceDisconnected(className: ComponentName?) {
            Logger.logDebug("onServiceDisconnected", "playerServiceConnection")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // serviceBound records the result of bindService, so a second call before the
        // connection arrives does not bind again.
        if (!serviceBound) {
            serviceBound = requireActivity().bindService(
                Intent(requireActivity(), MusicPlayerService::class.java),
                serviceConnection,
                Context.BIND_AUTO_CREATE
            )
        }
    }

    /**
     * Unbinds only after a successful bind, then clears the service reference so later playData
     * emissions skip playback.
     */
    override fun onDestroy() {
        if (serviceBound) {
            requireActivity().unbindService(serviceConnection)
            serviceBound = false
            musicPlayerService = null
        }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserComponentHolder.userComponent.inject(this)
        arguments?.let {
            type = it.getString("type", "")
            ids = it.getString("ids", "")
            title = it.getString("name", "")
        }
        // Splits on commas, so "a,b" gives ["a", "b"] and an empty ids string gives a one-element
        // list holding an empty string.
        val playlists = ids.split(",").toTypedArray().toList()

        // Only the exact strings "bookmark" and "favorite" are matched; any other type, including
        // empty, loads playlist details.
        when (type) {
            "bookmark" -> contentViewModel.loadBookmarkDetails(playlists)
            "favorite" -> contentViewModel.loadFavoriteDetails(playlists)
            else -> contentViewModel.loadPlaylistDetails(playlists)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userContentListViewBinding = ContentListBinding.bind(view)

        view.findViewById<AppCompatImageView>(R.id.back)?.setOnClickListener {
            navigateBack(it)
        }

        view.findViewById<AppCompatTextView>(R.id.toolbar_title)?.text = title

        // Starts as a three-column grid for tabbed content; bindContentState replaces it with a
        // vertical list when playlist data arrives.
        userContentListViewBinding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        userContentListViewBinding.recyclerView.setHasFixedSize(true)
        userContentItemAdapter = UserContentItemAdapter(requireContext(), 0)
        userContentListViewBinding.recyclerView.adapter = userContentItemAdapter

        userContentItemAdapter.listener = object : UserContentItemAdapter.UserContentListener {
            override fun onContentClick(id: String, contentType: Int) {
                val navCtrl = this@UserContentListView.findNavController()
                // Content type 0 opens the in-app deep link; any other value opens the web link
                // for the same id.
                if(contentType == 0) {
                    navCtrl.navigate(Uri.parse(DeepLinks.contentDeepLink(id)))
                } else {
                    navCtrl.navigate(Uri.parse(WebLinks.contentLink(id)))
                }
            }
        }

        // The bookmark and favorite states get separate observer objects that hold this fragment
        // and write into its binding and adapter; both are tied to viewLifecycleOwner.
        contentViewModel.getBookmarkDetailState().observe(viewLifecycleOwner, TabsObserver(view, this))
        contentViewModel.getFavoriteDetailState().observe(viewLifecycleOwner, SecondaryTabsObserver(view, this))
        contentViewModel.getPlaylistDetailState().observe(viewLifecycleOwner) {
            bindContentState(view, it)
        }

        contentViewModel.getDeletedPlaylistState().observe(viewLifecycleOwner) {
            bindPlaylistState(it)
        }

        playerViewModel.playData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewData<*> -> {
                    // Assumes the payload is a PlayModel; any other type throws ClassCastException
                    // here.
                    val data = state.data as PlayModel
                    // Opens the product page when there is no play URL or no bound player service
                    data.playUrl?.let { playUrl ->
                        musicPlayerService?.stopPlayback()
                        // This runs only when playUrl is non-null. Fields on builder.item are set
                        // directly before the chained with* calls and build().
                        val builder = MediaItem.MediaItemBuilder()
                        builder.item.isLocal = false
                        builder.item.subtitle = data.contentID
                        builder.item.fileSize = data.playReportInterval
                        builder.item.drmKey = data.itemRecordId
                        builder.item.extra = data.productID
                        val media = builder
                            .withMediaId(contentId)
                            .withAdvertisement(data.advertisement)
                            .withAdTag(data.adUrl)
                            .withType(MediaItem.MediaType.AOD)
                            .withTitle(productId)
                            .withAlbumName(productId)
                            .withHlsUrl(playUrl)
                            .build()

                        // Playback starts at position 0 right after loading; with no bound
                        // service, both calls do nothing.
                        musicPlayerService?.loadTrack(media)
                        musicPlayerService?.play(0)

                    } ?: run {
                        // The available products are serialized with Gson and stored under
                        // AVAILABLE_PRODUCTS before navigation. If preferences is null nothing is
                        // stored, but navigation still happens.
                        val json = Gson().toJson(data.availableProducts)
                        AppPreferences.preferences?.saveString("AVAILABLE_PRODUCTS", json)
                        val navCtrl = findNavController()
                        navCtrl.navigate(Uri.parse(PaymentUrls.INSTANCE.productPackagesUrl()))
                    }

                }
                is ViewError -> {
                    // Play-data errors are only logged; the user sees nothing.
                    Logger.logDebug("aod", state.message)
                }
                else -> {}
            }
        }
    }

    /**
     * Every ViewData emission hides the tabs, builds a fresh PlaylistAdapter and replaces the grid
     * layout manager with a vertical list.
     */
    private fun bindContentState(view: View, state: ViewState<*>) {
        when (state) {
            is ViewData<*> -> {
                userContentListViewBinding.tab.visibility = View.GONE
                playlistAdapter = PlaylistAdapter(requireActivity(), 0)
                userContentListViewBinding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                userContentListViewBinding.recyclerView.adapter = playlistAdapter
                playlistAdapter.setItems(state.data as List<Nothing>)
                // The listener is attached after the items are set and is replaced with the new
                // adapter each time.
                playlistAdapter.listener = PlaylistItemListener(this)
            }
            is ViewError -> {
                Snackbar.make(view, state.message, Snackbar.LENGTH_LONG).show()
            }
            is ViewLoading -> {
            }
            else -> {

            }
        }
    }


    /**
     * Removes the deleted entity from the list. This needs playlistAdapter to have been created by
     * bindContentState first; otherwise the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    private fun bindPlaylistState(state: ViewState<*>) {
        when (state) {
            is ViewData<*> -> {
                playlistAdapter.removeItem(state.data as PlaylistEntity)
            }
            is ViewError -> {
            }
            is ViewLoading -> {
            }
            else -> {
            }
        }
    }

    private fun navigateBack(view: View) {
        val navController = findNavController()
        navController.navigateUp()
    }

    /**
     * Switches the grid to the selected tab's contents. The state is cast once at construction and
     * cast to ViewData on each selection, so a non-data state throws at that point.
     */
    class TabContentListener(
        private val contentListView: UserContentListView,
        state: ViewState<out List<UserContentModel>>
    ) :
        TabLayout.OnTabSelectedListener {
        private val viewState: ViewState<List<UserContentModel>> = state as ViewState<List<UserContentModel>>
        override fun onTabReselected(tab: TabLayout.Tab?) {}
        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        /**
         * The tab position indexes the model list, and a null tab counts as 0; selecting the third
         * tab passes data[2].contents to addItems. This works because TabsObserver adds the tabs
         * in list order.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            contentListView.userContentItemAdapter.addItems(
                (viewState as ViewData<List<UserContentModel>>).data[tab?.position ?: 0].contents
            )
        }
    }

    /**
     * Follows the same steps as TabContentListener and is attached by SecondaryTabsObserver for
     * favorite details.
     */
    class SecondaryTabContentListener(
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

    class PlaylistItemListener(private val contentListView: UserContentListView) :
        PlaylistAdapter.PlaylistListener {
        /**
         * Position 0 opens the deep link and returns early; every other position, for example 3,
         * opens the web URL for the id.
         */
        override fun onItemSelected(id: String, position: Int) {
            if (position == 0) {
                contentListView.findNavController().navigate(Uri.parse(DeepLinks.buildDeepLink(id)))
                return
            }
            contentListView.findNavController().navigate(Uri.parse(WebLinks.buildUrl(id)))
        }

        /**
         * The three fields are written before fetchPlayData so the playData observer finds them
         * set when the result arrives.
         */
        override fun onPlayRecord(id: String, position: Int, name: String) {
            contentListView.contentId = id
            contentListView.productId = name
            contentListView.selectedIndex = position
            contentListView.playerViewModel.fetchPlayData(
                contentListView.requireContext(), id, position
            )
        }

        /**
         * Deletes the adapter's item at that position through the view model; the row is removed
         * later, when the deleted-playlist state emits and bindPlaylistState runs.
         */
        override fun onDeleteRecord(id: String, position: Int) {
            contentListView.contentViewModel.deletePlaylist(
                contentListView.playlistAdapter.getItem(position)
            )
        }
    }
}

/**
 * Turns bookmark details into one tab per UserContentModel, titled with its title, in list order.
 */
class TabsObserver(private val view: View, private val viewRef: UserContentListView): Observer<ViewState<*>> {

    /**
     * Reads viewRef.userContentListViewBinding, which onViewCreated assigns before any observer is
     * registered.
     */
    override fun onChanged(state: ViewState<*>?) {
        when (state) {
            is ViewData<*> -> {
                viewRef.userContentListViewBinding.tab.visibility = View.VISIBLE
                // When the list is non-empty, the first element's contents are shown
                // directly.
                val data = state.data as List<UserContentModel>
                data.forEachIndexed { index, playlist ->
                    val tabItem = viewRef.userContentListViewBinding.tab.newTab().apply {
                        text = playlist.title
                    }

                    // Only the first model's tab is selected while the tabs are added.
                    if (index == 0) {
                        tabItem.select()
                    }
                    viewRef.userContentListViewBinding.tab.addTab(tabItem)
                }
                data.firstOrNull()?.let { viewRef.userContentItemAdapter.setItems(it.contents) }

                // The selection listener is registered after the first contents are set with
                // setItems; later tab changes add contents through addItems.
                viewRef.userContentListViewBinding.tab.addOnTabSelectedListener(UserContentListView.TabContentListener(viewRef, state as ViewState<List<UserContentModel>>))
            }
            is ViewError -> {
                // Errors show as a long Snackbar on the fragment's view; loading and other states
                // change nothing.
                Snackbar.make(view, state.message, Snackbar.LENGTH_LONG).show()
            }
            is ViewLoading -> {

            }
            else -> {

            }
        }
    }
}

/**
 * This matches TabsObserver but handles favorite details and switches tabs through
 * SecondaryTabContentListener.
 */
class SecondaryTabsObserver(private val view: View, private val viewRef: UserContentListView): Observer<ViewState<*>> {

    /**
     * Reads viewRef.userContentListViewBinding, which onViewCreated assigns before any observer is
     * registered.
     */
    override fun onChanged(state: ViewState<*>?) {
        when (state) {
            is ViewData<*> -> {
                // Each model becomes one tab in list order, and only index 0 is selected.
                viewRef.userContentListViewBinding.tab.visibility = View.VISIBLE
                val data = state.data as List<UserContentModel>
                data.forEachIndexed { index, playlist ->
                    val tabItem = viewRef.userContentListViewBinding.tab.newTab().apply {
                        text = playlist.title
                    }

                    if (index == 0) {
                        tabItem.select()
                    }
                    viewRef.userContentListViewBinding.tab.addTab(tabItem)
                }
                // The first entry is shown only when the favorites list is non-empty.
                data.firstOrNull()?.let { viewRef.userContentItemAdapter.setItems(it.contents) }

                viewRef.userContentListViewBinding.tab.addOnTabSelectedListener(UserContentListView.SecondaryTabContentListener(viewRef, state as ViewState<List<UserContentModel>>))
            }
            is ViewError -> {
                // Errors show as a long Snackbar; loading and other states change nothing.
                Snackbar.make(view, state.message, Snackbar.LENGTH_LONG).show()
            }
            is ViewLoading -> {

            }
            else -> {

            }
        }
    }
}
