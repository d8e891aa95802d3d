/*
 * Builds the user's home screen: phone number and avatar text, storage usage, subscriptions, and
 * horizontal rows of favorites, bookmarks, playlists, reminders and downloaded items.
 * onViewCreated loads subscriptions, user space and phone number once, registers the LiveData
 * observers and then creates the adapters. The favorite, bookmark, playlist and reminder loads
 * start only after subscriptions succeed or on pull-to-refresh. Each row is hidden on error or
 * empty, and on data it fills its adapter and wires "show more" to a content list link with
 * comma-joined ids. Downloaded items are read from local storage during setup and again on every
 * onResume.
 */
package com.cylara.user.home.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding3.UserHomeBinding
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewEmpty
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.player.download.models.fromByteArray
import com.cylara.player.download.utils.Utils
import com.cylara.player.download.view.DownloadedVideosActivity
import com.cylara.player.presentation.offline.ExoPlayerActivity
import com.cylara.user.R
import com.cylara.user.home.domain.model.ReminderModel
import com.cylara.user.home.domain.model.toContentModel
import config.ConfigLinks
import app.config2.DeepLinks
import app.config2.PaymentUrls
import app.config2.WebLinks
import player.session.UserComponentHolder
import ui.extension.hideView
import ui.extension.showView
import app.core.util.Logger
import navigation.NavControllerFinder
import app.user.home.UserHomeViewModel
import viewmodel.ViewModelFactory
import javax.inject.Inject
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class UserHomeView : Fragment(R.layout.user_home_view) {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: UserHomeViewModel by viewModels { viewModelFactory }
    private lateinit var userHomeViewBinding: UserHomeBinding
    private lateinit var subscriptionAdapter: UserSubscriptionAdapter
    private lateinit var favoriteAdapter: ContentAdapter
    private lateinit var bookmarkAdapter: ContentAdapter
    private lateinit var downloadedAdapter: ContentAdapter
    private lateinit var playlistAdapter: PortraitContentAdapter
    private lateinit var reminderAdapter: ReminderAdapter
    /**
     * Survives view recreation while the fragment instance lives, so returning to this screen does
     * not repeat the first loads. refreshAll also sets it.
     */
    private var initialized = false
    /**
     * These three lists are cleared and refilled on each data emission, then joined with commas
     * for the "show more" links.
     */
    private val bookmarkIds = mutableListOf<String>()
    private val favoriteIds = mutableListOf<String>()
    private val playlistIds = mutableListOf<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserComponentHolder.userComponent.inject(this)
    }

    /**
     * On first display this runs after setupDownloadedList has already loaded the downloads once.
     */
    override fun onResume() {
        super.onResume()
        // Reload downloaded items
        loadDownloadedItems()
        viewModel.checkPaymentCopyright()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        userHomeViewBinding = UserHomeBinding.bind(view)

        userHomeViewBinding.apply {
            // backButton navigates up, while the optional R.id.back view below pops the back
            // stack; findViewById may return null there, so ?. skips it.
            backButton.setOnClickListener { NavControllerFinder.find(this@UserHomeView).navigateUp() }
            refreshLayout.setOnRefreshListener { refreshAll() }
        }

        // Initial data is loaded only once
        if (!initialized) {
            // Subscriptions come first because their success handler in observeSubscriptions
            // triggers the four content-row loads.
            viewModel.loadSubscriptions()
            viewModel.loadUserSpace()
            viewModel.loadPhoneNumber()
            initialized = true
        }
        view.findViewById<View>(R.id.back)?.setOnClickListener { NavControllerFinder.find(this).popBackStack() }
        userHomeViewBinding.userHomeSetting.setOnClickListener { NavControllerFinder.find(this).navigate(Uri.parse(ConfigLinks.settingLink())) }

        userHomeViewBinding.root.findViewById<Button>(R.id.buy_subscription).setOnClickListener {

            NavControllerFinder.find(this).navigate(Uri.parse(PaymentUrls.INSTANCE.packagesUrl(false)))
        }

        // The observers are registered before the setup functions create the adapters. LiveData
        // delivers only once the view lifecycle is started, which is after onViewCreated returns,
        // so the adapters exist by then.
        observeUserName()
        observeCopyRightStatus()
        observeSubscriptions()
        observeUserSpace()
        observeFavorite()
        observeBookmark()
        observeHomeState()
        observeReminder()
        setupSubscriptionList()
        setupFavoriteList()
        setupBookmarkList()
        setupPlaylistList()
        setupReminderList()
        setupDownloadedList()
        userHomeViewBinding.userHomeSpace.setOnClickListener { NavControllerFinder.find(this).navigate(Uri.parse(ConfigLinks.userSpaceLink())) }
    }

    /**
     * Loads every section directly, including the four content rows. A successful subscription
     * load triggers those four again, and either subscription outcome stops the refresh spinner.
     */
    private fun refreshAll() {
        initialized = true
        
        // Load user profile data
        viewModel.loadUserSpace()
        viewModel.loadPhoneNumber()
        
        viewModel.loadSubscriptions()
        
        // Refresh content lists
        viewModel.loadFavorites()
        viewModel.loadBookmarks()
        viewModel.loadPlaylists()
        viewModel.loadReminders()
        
        viewModel.checkPaymentCopyright()
    }

    private fun observeUserName() {
        viewModel.getPhoneNumberState().observe(viewLifecycleOwner) {
            when (it) {
                is ViewData -> {
                    // A non-empty number fills the phone text, and its last two characters become
                    // the avatar text, so "12345" shows "45". A null or empty number hides both
                    // views.
                    if (!it.data.isNullOrEmpty()) {
                        userHomeViewBinding.apply {
                            userHomePhoneNumber.text = it.data
                            avatarName.text = it.data.substring(it.data.length - 2)
                        }
                    } else {
                        userHomeViewBinding.apply {
                            avatarName.hideView()
                            userHomePhoneNumber.hideView()
                        }
                    }
                }

                else -> {}
            }
        }
    }

    private fun observeCopyRightStatus() {
        viewModel.getCopyrightStatus().observe(viewLifecycleOwner) {
            // true shows the buy-subscription button; false removes it from layout with GONE.
            userHomeViewBinding.root.findViewById<View>(R.id.buy_subscription).visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun observeFavorite() {
        viewModel.getFavoritesState().observe(viewLifecycleOwner) {
            when (it) {
                is ViewError -> {
                    Logger.logDebug(javaClass.name, it.message)
                    userHomeViewBinding.apply {
                        root.findViewById<FrameLayout>(R.id.user_home_favorite).visibility = View.GONE
                    }
                }

                is ViewData -> {
                    // Only the nested contents.contents list decides visibility, but the adapter
                    // is filled and the title set in both branches.
                    if (!it.data.contents.contents.isNullOrEmpty()) {
                        userHomeViewBinding.apply {
                            root.findViewById<View>(R.id.user_home_favorite).showView()
                        }
                    } else {
                        userHomeViewBinding.apply {
                            root.findViewById<View>(R.id.user_home_favorite).hideView()
                        }
                    }
                    favoriteAdapter.addItems(it.data.contents.contents)
                    userHomeViewBinding.root.findViewById<TextView>(R.id.title_favorite_list).text = it.data.contents.title
                    favoriteIds.clear()
                    // With contentIds ["a", "b"], the link gets "a,b" and the type "favorite", one
                    // of the strings UserContentListView switches on.
                    favoriteIds.addAll(it.data.contentIds)
                    val joinFavoriteIds = favoriteIds.joinToString(",")
                    // A new click listener replaces the old one on each emission, capturing the
                    // latest joined ids and title.
                    userHomeViewBinding.root.findViewById<Button>(R.id.show_more_favorite_list).setOnClickListener { _ ->
                        NavControllerFinder.find(this@UserHomeView)
                            .navigate(Uri.parse(ConfigLinks.contentListLink("favorite", joinFavoriteIds, it.data.contents.title)))
                    }
                }

                is ViewEmpty -> {
                    Logger.logDebug(javaClass.name, it.message)
                    userHomeViewBinding.apply {
                        root.findViewById<FrameLayout>(R.id.user_home_favorite).visibility = View.GONE
                    }
                }

                ViewLoading -> {
                    Logger.logDebug(javaClass.name, "loading")
                }

                else -> {}
            }
        }
    }

    private fun observeBookmark() {
        viewModel.getBookmarksState().observe(viewLifecycleOwner) {
            when (it) {
                is ViewError -> {
                    Logger.logDebug(javaClass.name, it.message)
                    userHomeViewBinding.apply {
                        root.findViewById<FrameLayout>(R.id.user_home_bookmark).visibility = View.GONE
                    }
                }

                is ViewData -> {
                    if (!it.data.contents.contents.isNullOrEmpty()) {
                        userHomeViewBinding.apply {
                            root.findViewById<View>(R.id.user_home_bookmark).showView()
                        }
                    } else {
                        userHomeViewBinding.apply {
                            root.findViewById<View>(R.id.user_home_bookmark).hideView()
                        }
                    }

                    bookmarkAdapter.addItems(it.data.contents.contents)
                    userHomeViewBinding.root.findViewById<TextView>(R.id.title_bookmark_list).text = it.data.contents.title
                    bookmarkIds.clear()
                    // Bookmark ids come from the id of each bookmarkContentIds entry, not from a
                    // plain id list as favorites and playlists do.
                    it.data.bookmarkContentIds.forEach { bookmarkContent ->
                        bookmarkIds.add(bookmarkContent.id)

                    }
                    val joinIds = bookmarkIds.joinToString(",")
                    userHomeViewBinding.root.findViewById<Button>(R.id.show_more_bookmark_list).setOnClickListener { _ ->
                        NavControllerFinder.find(this@UserHomeView)
                            .navigate(Uri.parse(ConfigLinks.contentListLink("bookmark", joinIds, it.data.contents.title)))
                    }

                }

                is ViewEmpty -> {
                    Logger.logDebug(javaClass.name, it.message)
                    userHomeViewBinding.apply {
                        root.findViewById<FrameLayout>(R.id.user_home_bookmark).visibility = View.GONE
                    }
                }

                ViewLoading -> {
                    Logger.logDebug(javaClass.name, "loading")
                }

                else -> {}
            }
        }
    }

    /**
     * Handles the playlist row; its "playlist" type falls to the playlist branch in
     * UserContentListView.
     */
    private fun observeHomeState() {
        viewModel.getPlaylistState().observe(viewLifecycleOwner) {
            when (it) {
                is ViewError -> {
                    Logger.logDebug(UserHomeView::class.java.name, it.message)
                    userHomeViewBinding.apply {
                        userHomePlaylist.visibility = View.GONE
                    }
                }

                is ViewData -> {
                    if (!it.data.contents.contents.isNullOrEmpty()) {
                        userHomeViewBinding.apply {
                            userHomePlaylist.showView()
                        }
                    } else {
                        userHomeViewBinding.apply {
                            userHomePlaylist.hideView()
                        }
                    }
                    playlistAdapter.addItems(it.data.contents.contents)
                    userHomeViewBinding.root.findViewById<TextView>(R.id.title_playlist_list).text = it.data.contents.title
                    playlistIds.clear()
                    playlistIds.addAll(it.data.contentIds)
                    val joinPlaylistIds = playlistIds.joinToString(",")
                    userHomeViewBinding.root.findViewById<Button>(R.id.show_more_playlist_list).setOnClickListener { _ ->
                        NavControllerFinder.find(this@UserHomeView)
                            .navigate(Uri.parse(ConfigLinks.contentListLink("playlist", joinPlaylistIds, it.data.contents.title)))
                    }

                }

                is ViewEmpty -> {
                    Logger.logDebug(UserHomeView::class.java.name, it.message)
                    userHomeViewBinding.apply {
                        userHomePlaylist.visibility = View.GONE
                    }

                }

                ViewLoading -> {
                    Logger.logDebug(UserHomeView::class.java.name, "loading")
                }

                else -> {}
            }
        }
    }

    private fun observeReminder() {
        viewModel.getReminderState().observe(viewLifecycleOwner) {
            when (it) {
                is ViewError -> {
                    Logger.logDebug(javaClass.name, it.message)
                    userHomeViewBinding.apply {
                        root.findViewById<FrameLayout>(R.id.user_home_reminder).visibility = View.GONE
                    }
                }

                is ViewData -> {
                    // Unlike the other rows, data shows the reminder row without checking for an
                    // empty list; only ViewEmpty or ViewError hides it.
                    userHomeViewBinding.apply {
                        root.findViewById<View>(R.id.user_home_reminder).showView()
                        reminderAdapter.addItems(it.data)
                        // The title comes from a string resource, not from the data.
                        userHomeViewBinding.root.findViewById<TextView>(R.id.title_reminder_list).text = getString(R.string.reminder)
                        userHomeViewBinding.root.findViewById<Button>(R.id.show_more_reminder_list).setOnClickListener {
                            NavControllerFinder.find(this@UserHomeView)
                                .navigate(Uri.parse(ConfigLinks.reminderListLink()))
                        }
                    }
                }

                is ViewEmpty -> {
                    Logger.logDebug(javaClass.name, it.message)
                    userHomeViewBinding.apply {
                        root.findViewById<FrameLayout>(R.id.user_home_reminder).visibility = View.GONE
                    }
                }

                ViewLoading -> {
                    Logger.logDebug(javaClass.name, "loading")
                }

                else -> {}
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeUserSpace() {
        viewModel.getUserSpaceState().observe(viewLifecycleOwner) {
            when (it) {
                is ViewData -> {
                    userHomeViewBinding.titleSpaceList.text = it.data.title
                    userHomeViewBinding.root.findViewById<TextView>(R.id.user_space_title_usage).text = it.data.name
                    // The possible space gets a trailing slash, so "50" displays as "50/".
                    userHomeViewBinding.root.findViewById<TextView>(R.id.user_space_value_possible_space).text = "${it.data.possibleSpace}/"
                    userHomeViewBinding.root.findViewById<TextView>(R.id.user_space_value_used_space).text = it.data.usedSpace
                    userHomeViewBinding.root.findViewById<TextView>(R.id.user_space_value_space_type).text = it.data.spaceType
                    userHomeViewBinding.root.findViewById<TextView>(R.id.user_space_progress_percent).text = it.data.percent
                    try {
                        // The percent text is cut at the first dot before parsing, so "42.7" sets
                        // the bar to 42 and "42" stays 42. Text that is not a number throws and
                        // empties the bar.
                        userHomeViewBinding.root.findViewById<ProgressBar>(R.id.user_space_progress).progress = it.data.percent
                            .substringBefore(".")
                            .toInt()
                    } catch (e: Exception) {
                        // Every failure is logged, including a plain parse failure with no cause.
                        Logger.logError("profile progress", e.message, e)
                        userHomeViewBinding.root.findViewById<ProgressBar>(R.id.user_space_progress).progress = 0
                    }
                }

                is ViewError -> {
                    // User-space errors are only logged; the fields keep their previous text.
                    Logger.logDebug("TAG", it.message)
                }

                else -> {}
            }
        }
    }

    /**
     * Success stops the refresh spinner, fills the subscription adapter and then starts the
     * favorite, bookmark, playlist and reminder loads. An error only stops the spinner and logs,
     * so those rows stay unloaded until a refresh.
     */
    private fun observeSubscriptions() {
        viewModel.getSubscriptionsState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewData -> {
                    userHomeViewBinding.refreshLayout.isRefreshing = false
                    subscriptionAdapter.addItems(state.data)
                    viewModel.loadFavorites()
                    viewModel.loadBookmarks()
                    viewModel.loadPlaylists()
                    viewModel.loadReminders()
                }

                is ViewError -> {
                    userHomeViewBinding.refreshLayout.isRefreshing = false
                    Logger.logDebug("TAG", state.message)
                }

                else -> {}
            }
        }
    }

    /**
     * Subscriptions use a vertical list; every other row here is horizontal.
     */
    private fun setupSubscriptionList() {
        val subscriptionList = userHomeViewBinding.root.findViewById<RecyclerView>(R.id.user_home_subscription_recyclerview)
        val param = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        subscriptionList.layoutManager = param
        subscriptionList.setHasFixedSize(true)
        subscriptionAdapter = UserSubscriptionAdapter(requireContext(), 0)
        subscriptionList.adapter = subscriptionAdapter
        userHomeViewBinding.root.findViewById<Button>(R.id.show_more_subscription_list).setOnClickListener {
            NavControllerFinder.find(this).navigate(Uri.parse(ConfigLinks.subscriptionListLink()))
        }
    }

    private fun setupFavoriteList() {
        val favoriteList = userHomeViewBinding.root.findViewById<RecyclerView>(R.id.inner_favorite_list)
        val param = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        favoriteList.layoutManager = param
        favoriteList.setHasFixedSize(true)
        favoriteAdapter = ContentAdapter(requireActivity(), 0)
        favoriteList.adapter = favoriteAdapter

        favoriteAdapter.listener = object : ContentAdapter.ContentListener {
            override fun onContentClick(id: String, type: Int) {
                // Type 0 opens the detail deep link; any other type opens the playlist web link.
                if (type == 0) {
                    NavControllerFinder.find(this@UserHomeView).navigate(Uri.parse(DeepLinks.detailLink(id)))
                } else {
                    NavControllerFinder.find(this@UserHomeView).navigate(Uri.parse(WebLinks.playlistLink(id)))
                }
            }
        }
    }

    private fun setupBookmarkList() {
        val bookmarkList = userHomeViewBinding.root.findViewById<RecyclerView>(R.id.inner_bookmark_list)
        val param = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        bookmarkList.layoutManager = param
        bookmarkList.setHasFixedSize(true)
        bookmarkAdapter = ContentAdapter(requireActivity(), 0)
        bookmarkList.adapter = bookmarkAdapter

        bookmarkAdapter.listener = object : ContentAdapter.ContentListener {
            override fun onContentClick(id: String, type: Int) {
                if (type == 0) {
                    NavControllerFinder.find(this@UserHomeView).navigate(Uri.parse(DeepLinks.detailLink(id)))
                } else {
                    NavControllerFinder.find(this@UserHomeView).navigate(Uri.parse(WebLinks.playlistLink(id)))
                }
            }
        }
    }

    private fun setupPlaylistList() {
        val playlistList = userHomeViewBinding.root.findViewById<RecyclerView>(R.id.inner_playlist_list)
        val param = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        playlistList.layoutManager = param
        playlistList.setHasFixedSize(true)
        playlistAdapter = PortraitContentAdapter(requireActivity())
        playlistList.adapter = playlistAdapter

        playlistAdapter.listener = object : PortraitContentAdapter.ContentClickListener {
            override fun onContentClick(id: String, type: Int) {
                // The type is ignored, and every click opens the playlist web link.
                NavControllerFinder.find(this@UserHomeView).navigate(Uri.parse(WebLinks.playlistLink(id)))
            }
        }
    }

    private fun setupReminderList() {
        val reminderList = userHomeViewBinding.root.findViewById<RecyclerView>(R.id.inner_reminder_list)
        val param = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        reminderList.layoutManager = param
        reminderList.setHasFixedSize(true)
        reminderAdapter = ReminderAdapter(requireActivity(), 0)
        reminderList.adapter = reminderAdapter

        reminderAdapter.listener = object : ReminderAdapter.ReminderListener {
            override fun onMore(item: ReminderModel, view: View) {
                // Builds a one-entry popup for this reminder's contentId; choosing that entry
                // deletes the reminder.
                showReminderMenu(requireContext(), view, listOf("حذف این یادآوری"), item.contentId, "item.channelNo")
            }

            override fun onContentClick(id: String) {
                viewModel.deleteReminder(id)
            }
        }
    }

    private fun setupDownloadedList() {
        val downloadedList = userHomeViewBinding.root.findViewById<RecyclerView>(R.id.inner_downloaded_list)
        val param = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        downloadedList.layoutManager = param
        downloadedList.setHasFixedSize(true)
        downloadedAdapter = ContentAdapter(requireActivity(), 0)
        downloadedList.adapter = downloadedAdapter

        downloadedAdapter.listener = object : ContentAdapter.ContentListener {
            override fun onContentClick(id: String, type: Int) {
                // Downloaded items open in the offline ExoPlayerActivity by id rather than through
                // navigation.
                ExoPlayerActivity.start(requireActivity(), id)
            }
        }

        userHomeViewBinding.root.findViewById<Button>(R.id.show_more_downloaded_list).setOnClickListener {
            startActivity(Intent(requireContext(), DownloadedVideosActivity::class.java))
        }
        
        // Load the downloaded items
        loadDownloadedItems()
    }

    private fun loadDownloadedItems() {
        // Reads the downloaded items from local storage each time this runs.
        val downloadedItems = Utils.getDownloadedItems(requireContext(), 99)

        // Map to ContentModel and filter out items without IDs
        val items = downloadedItems
            .map { fromByteArray(it.request.data).toContentModel() }
            .filter { it.id.isNotEmpty() }

        // Add items to adapter
        downloadedAdapter.addItems(items)
    }

    /**
     * Each string becomes a menu item whose group, id and order all equal its index. Only the item
     * with order 0 deletes the reminder, and the listener returns true so the click counts as
     * handled.
     */
    fun showReminderMenu(ctx: Context, view: View, list: List<String>, id: String, channelNo: String) {
        // Wrap the context with the custom popup style
        val wrapper = ContextThemeWrapper(ctx, R.style.CustomPopupTheme)
        val popupMenu = PopupMenu(wrapper, view, Gravity.CENTER)

        list.forEachIndexed { index, item ->
            popupMenu.menu.add(index, index, index, item)
        }

        popupMenu.setOnMenuItemClickListener { menuItem ->
            if (menuItem.order == 0) {
                viewModel.deleteReminder(id)
            }
            true
        }
        popupMenu.show()
    }


    /**
     * A Function0 that always returns the fragment given to its constructor.
     */
    public class OwnerFragmentProducer(public val fragment: Fragment) : Function0<Fragment> {
        override fun invoke(): Fragment {
            return this.fragment
        }
    }

    /**
     * Calls ownerProducer on each invoke and returns that owner's viewModelStore.
     */
    public class ViewModelStoreProducer(public val ownerProducer: () -> ViewModelStoreOwner) :
        Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
            return this.ownerProducer.invoke().viewModelStore
        }
    }
}
