/*
 * Plays a video-on-demand item full screen on an injected AdvancedPlayer, with an optional side
 * drawer that lists seasons and episodes. The companion start method writes the launch data into
 * intent extras. onCreate reads those extras, attaches the player to the video view, loads the
 * playlist and wires the controls, season tabs and drawer. Statuses from the player's stateSubject
 * then drive the title, the navigation buttons, the seek position, the skip-to-next overlay and
 * the time labels. Choosing a season tab makes the episode view model load episodes, whose results
 * rebuild playList and the adapter, and progress is bookmarked through the player view model on
 * destroy.
 */
package com.cylara.vod.presentation.player

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.graphics.Rect
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.TouchDelegate
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.cylara.player.databinding.ActivityVideoPlayerBinding
import app.vod.di.VodEpisodeListViewModel
import ui.extension.disableView
import ui.extension.enableView
import ui.extension.hideView
import ui.extension.showView
import vod.viewmodel.VodViewModelFactory
import app.player.AdvancedPlayer
import app.player.MediaItem
import app.player.MediaItem.MediaType
import app.player.PlaybackState
import app.player.PlayerStatus
import player.PlayerViewModelFactory
import app.playlist.PlayListAdapter
import app.playlist.PopupMenuHelper
import player.presentation.play.PlayerViewModel
import unnamed.formatDuration
import util.LocaleHelper
import app.core.util.PlayerUtils
import app.core.util.UiHelper
import com.cylara.vod.databinding.ActivityVodLayoutBinding as VodLayoutBinding

import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.cylara.core.base.ViewData
import com.cylara.player.R
import com.cylara.player.di.quialifier.ExoVideoPlayerQualifier
import com.cylara.player.di.quialifier.MusicPlayerQualifier
import com.cylara.player.domain.model.Advertisement
import com.cylara.player.download.utils.Utils
import com.cylara.player.presentation.offline.ExoPlayerActivity
import com.cylara.vod.di.VodInjector
import com.cylara.vod.domain.model.VodContentModel

import io.reactivex.disposables.Disposable

import ir.dorravo.Metrix

import java.io.InvalidObjectException

import javax.inject.Inject

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VODPlayerActivity : AppCompatActivity(),
    DrawerLayout.DrawerListener,
    TabLayout.OnTabSelectedListener {

    // Audio manager for volume control
    private val audioManager: AudioManager by lazy {
        // getSystemService needs an attached context, so the lazy delegate waits until first use,
        // which comes from the volume click or volumeObserver.
        getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    // ViewModels
    val episodesViewModel: VodEpisodeListViewModel by viewModels { viewModelFactory }
    /**
     * Both view models are created lazily through factories that onCreate injects, so neither may
     * be read before the inject call.
     */
    private val progressViewModel: PlayerViewModel by viewModels { playerViewModelFactory }

    // Handler for UI operations
    private val uiHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    // Playlist and episode data
    private var playList: ArrayList<MediaItem>? = null
    /**
     * A non-empty seasons list switches the activity to tab-driven episode loading, and
     * selectedSeasonId must then be non-null because loadEpisodes receives it with !!.
     */
    private var seasons: List<VodContentModel>? = null
    private var selectedSeasonId: String? = null

    // RecyclerView adapter
    private lateinit var playListAdapter: PlayListAdapter

    /**
     * Records whether playback was running when onPause ran; onResume restarts playback only when
     * this is true.
     */
    private var wasPlaying: Boolean = false

    // Player state
    private var playerDisposable: Disposable? = null
    /**
     * Seek target in milliseconds used by onPlaying. It is restored from the "playerpos" key,
     * updated on each seek-progress status and reset to 0 on next or previous.
     */
    private var playerPosition: Long = 0
    /**
     * onCreate moves the player to this index only when there are no seasons, and observeEpisodes
     * overwrites it with the index of the episode that matches the current item.
     */
    private var playIndex: Int? = null
    private var elapsedTime: String? = null

    // UI binding
    private lateinit var activityVideoPlayerBinding: ActivityVideoPlayerBinding
    /**
     * Both bindings refer to one hierarchy: the VOD layout is inflated, and the video player
     * binding is bound onto its root.
     */
    private lateinit var activityVodLayoutBinding: VodLayoutBinding

    // Volume control state
    private var muted: Boolean = false
    /**
     * lastVolume holds the stream volume to restore on unmute. muted matches the icon state, and
     * volumeObserver also sets it when the system volume reaches or leaves 0.
     */
    private var lastVolume: Int = 0

    // Content info
    private var tapselTagId: String? = null
    private var advertisement: Advertisement? = null
    private var adUrl: String? = null
    private var contentId: String? = null
    private var productId: String? = null
    private var recordId: String? = null
    private var contentType: Int? = null
    private var playUrl: String? = null
    /**
     * Bitrate ids parsed from playUrl in readIntentExtras; the player maps them to the options in
     * the bitrate menu.
     */
    private var playUrls: List<Int>? = null
    private var message: String? = null
    private var playReportInterval: Long? = null
    private var isCatchup: Boolean? = null
    private var title: String? = null
    /**
     * Cleared when the user closes the skip overlay, which keeps it hidden for this item, and set
     * back to true whenever a next or previous item is loaded.
     */
    var autoPlayNext: Boolean = true

    // Injected players
    @Inject
    @ExoVideoPlayerQualifier
    lateinit var videoPlayer: AdvancedPlayer

    @Inject
    @MusicPlayerQualifier
    lateinit var musicPlayer: AdvancedPlayer

    @Inject
    lateinit var viewModelFactory: VodViewModelFactory

    @Inject
    lateinit var playerViewModelFactory: PlayerViewModelFactory


    //SkipToEnd

    private var hideJob: Job? = null
    /**
     * These two views form the skip-to-next overlay. They are looked up in bindSkipViews, which
     * onCreate runs before initPlayer subscribes to the statuses that show or hide them.
     */
    lateinit var relativeSkip: RelativeLayout
    lateinit var imageCloseSkip: ImageView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because the players and both view-model factories are lateinit and
        // every later step uses them.
        VodInjector.vodComponent().inject(this)

        // A position saved before recreation is restored here, and onPlaying later seeks to it.
        savedInstanceState?.let { bundle ->
            playerPosition = bundle.getLong("playerpos")
        }

        activityVodLayoutBinding = VodLayoutBinding.inflate(layoutInflater, null, false)
        activityVideoPlayerBinding = ActivityVideoPlayerBinding.bind(activityVodLayoutBinding.root)
        setContentView(activityVideoPlayerBinding.root)
        // The extras must fill playUrl, playList and seasons before the null check,
        // loadPlaylistIntoPlayer and setupViews read them.
        readIntentExtras()
        bindSkipViews()
        initPlayer()

        // getInt yields 0 for a missing key, so contentType is null only when the intent has no
        // extras at all. playUrl is checked here because loadPlaylistIntoPlayer dereferences it
        // with !!.
        if (contentId == null || contentType == null || playUrl == null) {
            throw InvalidObjectException("Check your contentType and contentId")
        }

        loadPlaylistIntoPlayer()
        setupViews()


        // With seasons, observeEpisodes picks the starting item once episodes arrive, so only the
        // plain playlist case moves here, to playIndex or else to the first item.
        if (!hasSeasons()) {
            videoPlayer.moveTo(playIndex ?: 0)
        }
        lifecycleScope.launch(Dispatchers.Main) {
            // The checks run one second after creation, so they see whatever media the player
            // holds by then. The bitrate button is shown only with two or more options, and the
            // audio button only when the current media is a non-empty array.
            delay(1_000L)
            activityVideoPlayerBinding.videoView.setShowSubtitleButton(
                videoPlayer.getMediaState() != null
            )
            activityVideoPlayerBinding.videoView.findViewById<MaterialButton>(R.id.bitrateView)
                ?.apply {
                    visibility = if (videoPlayer.getItemsByIds(playUrls).size > 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            activityVideoPlayerBinding.videoView.findViewById<MaterialButton>(R.id.multiAudioView)
                ?.apply {
                    visibility = if ((videoPlayer.getCurrentMedia() as? Array<*>)?.isNotEmpty() == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
        }
        // Starts the delayed analytics event; lifecycleScope cancels it if the activity is
        // destroyed within the first minute.
        sendPlayEvent()
    }

    /**
     * Checks if the content has seasons to display
     */
    fun hasSeasons(): Boolean = seasons?.isNotEmpty() == true

    /**
     * Sets up volume control functionality
     */
    private fun setupVolumeControl() {
        // Observes every system settings URI, including descendants, so volumeObserver also runs
        // on volume changes made outside the app. onDestroy unregisters it.
        applicationContext.contentResolver
            .registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver)

        activityVideoPlayerBinding.videoView.findViewById<AppCompatImageView>(R.id.volume)
            ?.apply {
                setOnClickListener { onVolumeClick() }
            }
    }

    /**
     * Destroys the activity and releases resources
     */
    override fun onDestroy() {
        // The bookmark is saved before the player is released, while its current item and position
        // can still be read.
        saveProgress()

        // Remove drawer listener
        activityVodLayoutBinding.drawer.removeDrawerListener(this)

        // Disposing the status subscription before release stops status handlers from touching
        // views during teardown.
        playerDisposable?.dispose()

        videoPlayer.release2()

        // Clears every callback still queued on uiHandler.
        uiHandler.removeCallbacksAndMessages(null)

        // Unregister volume observer
        applicationContext.contentResolver.unregisterContentObserver(volumeObserver)


        super.onDestroy()
    }

    /**
     * Sets up all UI controls and adds button listeners
     */
    private fun setupControls() {
        // Disable prev/next buttons when the player asks for it
        if (videoPlayer.isEmpty()) {
            // next and prev start disabled when the player reports an empty queue; later statuses
            // re-evaluate them through updateNavButtons.
            activityVideoPlayerBinding.videoView.findViewById<AppCompatImageView>(R.id.next)
                ?.apply { disableView() }
            activityVideoPlayerBinding.videoView.findViewById<AppCompatImageView>(R.id.prev)
                ?.apply { disableView() }
        }

        // Set up control button listeners
        activityVideoPlayerBinding.videoView.findViewById<AppCompatImageView>(R.id.btnList)
            ?.apply { setOnClickListener { onListButtonClick() } }
        activityVideoPlayerBinding.videoView.findViewById<TextView>(R.id.titleView)
            ?.apply { text = title }


        UiHelper.hideSystemUi(window)

        activityVideoPlayerBinding.videoView.findViewById<AppCompatImageView>(R.id.exo_play_pause)
            ?.apply { setOnClickListener { onPlayPauseClick() } }
        activityVideoPlayerBinding.videoView.findViewById<FrameLayout>(R.id.forward10)
            ?.apply { setOnClickListener { onForwardClick() } }
        activityVideoPlayerBinding.videoView.findViewById<FrameLayout>(R.id.backward10)
            ?.apply { setOnClickListener { onRewindClick() } }
        // setupViews runs after this and replaces this listener with onBackClick, so in the end
        // the back button closes the player.
        activityVideoPlayerBinding.videoView.findViewById<AppCompatImageView>(R.id.back)
            ?.apply { setOnClickListener { onSeekBackClick() } }
        activityVideoPlayerBinding.videoView.findViewById<MaterialButton>(R.id.bitrateView)
            ?.apply { setOnClickListener { onBitrateClick() } }
        activityVideoPlayerBinding.videoView.findViewById<MaterialButton>(R.id.multiAudioView)
            ?.apply { setOnClickListener { onMultiAudioClick() } }
        activityVideoPlayerBinding.videoView.findViewById<AppCompatImageView>(R.id.next)
            ?.apply { setOnClickListener { onNextClick() } }
        activityVideoPlayerBinding.videoView.findViewById<AppCompatImageView>(R.id.prev)
            ?.apply { setOnClickListener { onPrevClick() } }

        // Disable drawer if no content list is available
        if (seasons == null && playList == null) {
            // With neither seasons nor a playlist there is nothing to list, so the drawer stays
            // closed and cannot be swiped open.
            activityVodLayoutBinding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            return
        }
    }

    /**
     * Handles click on the list button to show the drawer
     */
    private fun onListButtonClick() {
        activityVodLayoutBinding.drawer.openDrawer(Gravity.END)
    }

    /**
     * Handles play/pause button click
     */
    private fun onPlayPauseClick() {
        // Both branches clear the pending uiHandler work after toggling playback.
        if (videoPlayer.isPlaying()) {
            videoPlayer.pause()
            cancelPendingMessages()
        } else {
            videoPlayer.play()
            cancelPendingMessages()
        }
    }

    /**
     * Handles fast forward button click (jumps 10 seconds)
     */
    private fun onForwardClick() {
        // Seeks 10,000 ms past the current position; for example, from 42,000 ms it seeks to
        // 52,000 ms.
        videoPlayer.seekTo(videoPlayer.position() + 10000L)
    }

    /**
     * Handles rewind button click (jumps back 10 seconds)
     */
    private fun onRewindClick() {
        // max keeps the target at 0 or later; for example, from 4,000 ms the target is 0, not
        // -6,000.
        videoPlayer.seekTo(max(videoPlayer.position() - 10000L, 0L))
    }

    /**
     * Handles back button click (jumps back 10 seconds)
     */
    private fun onSeekBackClick() {
        videoPlayer.seekTo(videoPlayer.position() - 10000L)
    }

    /**
     * Handles bitrate selection button click
     */
    private fun onBitrateClick() {
        cancelPendingMessages()
        // The same options list backs the popup menu and the TrackSelectionListener.
        val options = videoPlayer.getItemsByIds(playUrls)
        val anchorView =
            activityVideoPlayerBinding.videoView.findViewById<View>(R.id.bitrateView)

        PopupMenuHelper.showMenu(this, options, anchorView, TrackSelectionListener(this, options))
    }

    /**
     * Handles multi-audio selection button click
     */
    private fun onMultiAudioClick() {
        // The current media is used as the audio list only when it is an array; any other type, or
        // an empty array, shows no menu.
        cancelPendingMessages()

        (videoPlayer.getCurrentMedia() as? Array<*>)?.let { audios ->
            if (audios.isEmpty()) {
                return
            }

            val anchorView =
                activityVideoPlayerBinding.videoView.findViewById<View>(R.id.multiAudioView)

            PopupMenuHelper.showStringMenu(
                this,
                audios as Array<String>,
                anchorView,
                OptionSelectionListener(this, audios)
            )
        }
    }

    /**
     * Handles next button click
     */
    private fun onNextClick() {
        // Resetting playerPosition keeps the next onPlaying from seeking the new item to the old
        // item's position, and autoPlayNext is re-enabled for the new item.
        playerPosition = 0
        autoPlayNext = true
        videoPlayer.next()
    }

    /**
     * Handles previous button click
     */
    private fun onPrevClick() {
        playerPosition = 0
        autoPlayNext = true
        videoPlayer.moveToPrevious()
    }

    /**
     * Sets up UI views for the VOD player
     */
    private fun setupViews() {
        // The back listener set below overrides the one from setupControls. Season tabs come last
        // because they can start episode loading, which needs the adapter already built.
        showMessageIfAny()

        // Set up UI controls
        setupControls()

        setupVolumeControl()

        setupDrawer()

        // Configure playlist drawer and adapter
        setupPlaylistAdapter()

        activityVideoPlayerBinding.videoView.findViewById<AppCompatImageView>(R.id.back)
            ?.apply { setOnClickListener { onBackClick() } }


        // Configure season tabs if available
        setupSeasonTabs()
    }

    /**
     * Handles back button click to close the player
     */
    private fun onBackClick() {
        onBackPressed()
    }

    /**
     * Configures the drawer and adds toggle listener
     */
    private fun setupDrawer() {
        // Raises videoView above the drawer's other children; onDrawerStateChanged later raises
        // playListRv whenever the drawer state changes.
        activityVideoPlayerBinding.videoView.bringToFront()
        activityVodLayoutBinding.drawer.addDrawerListener(this)
    }

    /**
     * Sets up the playlist adapter for the RecyclerView
     */
    fun setupPlaylistAdapter() {
        activityVodLayoutBinding.playListRv.layoutManager = LinearLayoutManager(this)
        playListAdapter = PlayListAdapter()
        playList?.let { playListAdapter.submitItems(it) }

        playListAdapter.setListener(object : PlayListAdapter.PlayListListener {
            // Selecting an episode stops and resets the player, refills its queue from playList
            // and selects the tapped index, so player indices match adapter positions.
            override fun onItemSelected(index: Int) {
                videoPlayer.stop()
                videoPlayer.reset()
                playList?.forEach { videoPlayer.addItem(it) }
                playIndex = index
                videoPlayer.selectIndex(index)
                updateNavButtons()
            }
        })

        activityVodLayoutBinding.playListRv.adapter = playListAdapter
    }

    /**
     * Sets up season tabs if seasons are available
     */
    fun setupSeasonTabs() {
        // Tabs are added, and the matching one selected, before the listener is attached, so these
        // selections never call onTabSelected. The first load for selectedSeasonId is therefore
        // started explicitly.
        if (seasons?.isNotEmpty() == true) {
            // Add tabs for each season
            seasons?.forEach { season ->
                val tab = activityVodLayoutBinding.tabLayoutDrawer.newTab()
                tab.setText(season.name)
                activityVodLayoutBinding.tabLayoutDrawer.addTab(tab)
                if (season.id == selectedSeasonId) {
                    tab.select()
                }
            }

            // Set tab selection listener and load episodes
            activityVodLayoutBinding.tabLayoutDrawer.addOnTabSelectedListener(this)
            observeEpisodes()
            episodesViewModel.loadEpisodes(selectedSeasonId!!)
        } else {
            // Hide season-related UI if no seasons available
            activityVideoPlayerBinding.videoView.findViewById<View>(R.id.btnList).hideView()
            activityVodLayoutBinding.seasonsTitle.hideView()
            activityVodLayoutBinding.tabLayoutDrawer.hideView()
            activityVodLayoutBinding.seasonsDivider1.hideView()
            activityVodLayoutBinding.seasonsDivider2.hideView()
        }
    }

    /**
     * Observes episode data from the ViewModel
     */
    fun observeEpisodes() {
        // Only ViewData states are handled, and each delivery appends its episodes to playList.
        // onTabSelected clears the list before loading another season.
        episodesViewModel.episodeListState.observe(this@VODPlayerActivity) { viewState ->
            if (viewState is ViewData) {
                val episodes = viewState.data?.episodes.orEmpty()
                // Initialize playlist if needed
                if (playList == null) {
                    playList = arrayListOf()
                }

                // Add episodes to playlist
                episodes.forEachIndexed { index, item ->
                    val playlistItem = MediaItem.MediaItemBuilder()
                        .withMediaId(item.id)
                        .withTitle(item.name)
                        .withExtra(productId)
                        .withReady(true)
                        .withType(MediaType.VOD)
                        .withDownloadable(true)
                        .withDuration(elapsedTime)
                        .withFileSize(playReportInterval)
                        .withDrmKey(recordId)
                        .withSubtitle(item.id)

                    // Update current item
                    if (videoPlayer.getCurrentItem()?.mediaId == item.id) {
                        // The episode that matches the playing item sets playIndex and copies its
                        // name onto the player's current item.
                        playlistItem.withTitle(item.name)
                        playIndex = index
                        videoPlayer.getCurrentItem()?.title = item.name
                    }

                    // Attach ad data and play URL when nothing is playing yet
                    if (videoPlayer.getCurrentItem() == null) {
                        // getCurrentItem stays null through the whole loop, so every episode gets
                        // the ad data, but playUrl is cleared after the first. With three
                        // episodes, the first gets the intent URL and the other two get an empty
                        // HLS URL.
                        playlistItem
                            .withAdTag(adUrl)
                            .withCoverUrl(tapselTagId)
                            .withAdvertisement(advertisement)
                            .withHlsUrl(playUrl ?: "")
                        playUrl = ""
                    }

                    playList?.add(playlistItem.build())
                }

                // Update adapter with new playlist
                playListAdapter.submitItems(playList!!)

                // Set default selection if no video is playing
                if (videoPlayer.getCurrentItem() == null) {
                    // When nothing is playing, the player is refilled from playList and moved to
                    // the item whose mediaId equals contentId, or else to the first episode, and
                    // the adapter highlights the same item.
                    loadPlaylistIntoPlayer()
                    videoPlayer.getItems().find { it.mediaId == contentId }.also {
                        playListAdapter.selectedUrl = it?.mediaId ?: playList!!.first().mediaId
                        videoPlayer.moveTo(playList!!.indexOf(it ?: playList!!.first()))
                    }
                } else {
                    // Otherwise the adapter highlights the item that is already playing.
                    playListAdapter.selectedUrl = videoPlayer.getCurrentItem()?.mediaId!!
                }

                // Update RecyclerView
                playListAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sends a Metrix play event after one minute of playback
     */
    fun sendPlayEvent(): Job {
        return lifecycleScope.launch {
            // The event fires only once the activity has stayed alive for 60,000 ms.
            delay(60 * 1000L)
            val params = hashMapOf<String, String>().apply {
                // A missing title or contentId is sent as an empty string.
                put("name", title ?: "")
                put("id", contentId ?: "")
            }
            Metrix.newEvent("jotbr", params)
        }
    }

    fun saveProgress() {
        videoPlayer.getCurrentItem()?.let { currentMediaItem ->
            if (currentMediaItem.ready) {
                // Integer division turns milliseconds into whole seconds; for example, 125,400 ms
                // becomes "125". Only items marked ready are bookmarked, and buildPlayerItem marks
                // only the VOD kind as ready.
                val currentSeconds = videoPlayer.position() / 1000
                progressViewModel.fetchBookmark(
                    videoPlayer.getCurrentItem()!!.mediaId,
                    currentSeconds.toString()
                )
            }
        }
    }

    /**
     * Handles season tab selection
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // selectedTabPosition is -1 when no tab is selected. Tabs were added in seasons order, so
        // the position indexes seasons directly. The old list is cleared first because
        // observeEpisodes appends to it.
        if (activityVodLayoutBinding.tabLayoutDrawer.selectedTabPosition >= 0) {
            playList?.clear()
            playListAdapter.notifyDataSetChanged()
            selectedSeasonId = seasons?.get(activityVodLayoutBinding.tabLayoutDrawer.selectedTabPosition)?.id
            episodesViewModel.loadEpisodes(selectedSeasonId!!)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) = Unit

    override fun onDrawerOpened(drawerView: View) = Unit

    override fun onDrawerStateChanged(newState: Int) {
        // Each drawer state change lifts the playlist above the video view raised in setupDrawer
        // and requests a new layout so the playlist draws on top.
        val parent = activityVodLayoutBinding.drawer
        parent.bringChildToFront(activityVodLayoutBinding.playListRv)
        activityVodLayoutBinding.drawer.requestLayout()
    }

    override fun onDrawerClosed(drawerView: View) = Unit

    override fun onPause() {
        super.onPause()
        // The state is read before pausing, because pause changes what isPlaying reports.
        wasPlaying = videoPlayer.isPlaying()
        videoPlayer.pause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        playerPosition = savedInstanceState.getLong("playerpos")
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the locale and hides the system UI each time the activity returns to the
        // foreground.
        LocaleHelper.setLocale(this, "fa")
        if (wasPlaying && videoPlayer.isPaused())
            videoPlayer.play()
        UiHelper.hideSystemUi(window)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the live player position; onCreate and onRestoreInstanceState read it back under
        // the same key.
        outState.putLong("playerpos", videoPlayer.position().toLong())
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The system UI is hidden again on every focus change, in either direction.
        UiHelper.hideSystemUi(window)
    }

    /**
     * Initializes the video player and sets up state listeners
     */
    fun initPlayer() {
        videoPlayer.init(applicationContext)
        videoPlayer.attachView(activityVideoPlayerBinding.videoView)
        // Statuses are dispatched by playerState, and states without a handler are ignored. The
        // disposable is kept so onDestroy can end the subscription.
        playerDisposable = videoPlayer.stateSubject
            ?.doOnError { error -> error.printStackTrace() }
            ?.subscribe { status ->
                when (status.playerState) {
                    PlaybackState.PLAYING -> onPlaying(status)
                    PlaybackState.UPDATING_SEEK -> onUpdatingSeek(status)
                    PlaybackState.PREV_LOADED -> onPrevLoaded(status)
                    PlaybackState.NEXT_LOADED -> onNextLoaded(status)
                    PlaybackState.COMPLETE -> onComplete(status)
                    else -> Unit
                }
            }
    }

    private fun expandSkipTouchArea(parentView: View) {
        val extraTouchArea = Rect()
        // getHitRect gives bounds in the parent's coordinates, which match the TouchDelegate
        // installed on that parent. The area grows by 8 pixels up, down and right, but not left,
        // and it replaces any delegate the parent already had.
        relativeSkip.getHitRect(extraTouchArea)
        extraTouchArea.top -= 8
        extraTouchArea.bottom += 8
        extraTouchArea.right += 8

        parentView.touchDelegate = TouchDelegate(extraTouchArea, relativeSkip)
    }

    private fun onSkipNextClick(v: View?) {
        hideSkipOverlay()
        videoPlayer.next()
    }

    private fun onSkipCloseClick(v: View?) {
        // Clearing autoPlayNext keeps handlePlaybackProgress from showing the overlay again until
        // the next or previous item loads.
        autoPlayNext = false
        hideSkipOverlay()
    }

    fun updateNavButtons() {
        // Each button is enabled or disabled from hasNext or hasPrevious on every call.
        if (!videoPlayer.hasNext()) {
            activityVideoPlayerBinding.videoView.findViewById<AppCompatImageView>(R.id.next)?.apply {
                disableView()
            }
        } else {
            activityVideoPlayerBinding.videoView.findViewById<AppCompatImageView>(R.id.next)?.apply {
                enableView()
            }
        }
        if (!videoPlayer.hasPrevious()) {
            activityVideoPlayerBinding.videoView.findViewById<AppCompatImageView>(R.id.prev)?.apply {
                disableView()
            }
        } else {
            activityVideoPlayerBinding.videoView.findViewById<AppCompatImageView>(R.id.prev)?.apply {
                enableView()
            }
        }
    }

    fun bindSkipViews() {
        relativeSkip = activityVodLayoutBinding.root.findViewById(R.id.btn_skip_to_next)
        imageCloseSkip = activityVodLayoutBinding.root.findViewById(R.id.im_skip_to_next)

        val parent = relativeSkip.parent as View
        // Posted so the hit rectangle is measured after layout; before layout the bounds would be
        // empty.
        parent.post {
            expandSkipTouchArea(parent)
        }

        relativeSkip.setOnClickListener { onSkipNextClick(it) }
        imageCloseSkip.setOnClickListener { onSkipCloseClick(it) }
    }


    private fun onComplete(status: PlayerStatus) {
        updateNavButtons()
        // Completion closes the activity; onDestroy then saves progress and releases the player.
        finish()
    }

    private fun onNextLoaded(status: PlayerStatus) {
        // The same reset as onNextClick, applied when the player moves on by itself.
        playerPosition = 0
        autoPlayNext = true
        updateNavButtons()

    }

    private fun onPrevLoaded(status: PlayerStatus) {
        playerPosition = 0
        autoPlayNext = true
        updateNavButtons()

    }

    private fun onUpdatingSeek(status: PlayerStatus) {
        // Runs for every seek-progress status, so the overlay visibility, playerPosition and both
        // time labels follow playback.
        handlePlaybackProgress(status.duration, status.position)
        playerPosition = videoPlayer.position().toLong()
        activityVideoPlayerBinding.videoView.findViewById<TextView>(R.id.spentDuration)
            ?.apply { text = formatDuration(status.position) }
        activityVideoPlayerBinding.videoView.findViewById<TextView>(R.id.totalDuration)
            ?.apply { text = formatDuration(status.duration) }

    }

    /** Handle incoming player status PLAYING */
    private fun onPlaying(status: PlayerStatus) {
        Log.e(
            "Darian",
            "PLAYING -> playerState:" + status.playerState + " - duration :" + status.duration + " - position: " + status.position
        )
        // Update UI with new item
        activityVideoPlayerBinding.videoView.findViewById<TextView>(R.id.titleView)?.apply {
            // The title follows the player's current item, not the title from the intent.
            text = videoPlayer.getCurrentItem()?.title
        }
        updateNavButtons()
        if (playList != null) {
            // Update selection in adapter if needed
            if (playListAdapter.itemCount != 0) {
                playListAdapter.selectedUrl = videoPlayer.getCurrentItem()?.mediaId!!
                playListAdapter.notifyDataSetChanged()
            }
            // Show list button if we have content list
            if (playListAdapter.itemCount > 1) {
                activityVideoPlayerBinding.videoView.findViewById<AppCompatImageView>(R.id.btnList)
                    ?.apply { this.showView() }
            } else {
                // Disable drawer if no list available
                activityVodLayoutBinding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        }

        videoPlayer.getCurrentItem()!!.let {
            // The seek target is raised to the item's durationMillis when it is smaller. For
            // example, playerPosition 0 with durationMillis 90,000 seeks to 90,000 ms, while a
            // saved 200,000 ms is kept.
            if (playerPosition < it.durationMillis)
                playerPosition = it.durationMillis
        }
        // Seek to last known position
        videoPlayer.seekTo(playerPosition)
    }

    fun handlePlaybackProgress(total: Long, now: Long) {
        // Last five minutes means within 300,000 ms of total. For example, total 3,600,000 and now
        // 3,310,000 qualifies, since 3,310,000 ≥ 3,300,000; a total of 0 or less never qualifies.
        val isLastFiveMinutes = total > 0 && now >= total - 300_000L
        // The overlay is shown only when the player reports not ready, has a next item, is in the
        // last five minutes and autoPlayNext is set; every other combination hides it.
        if (!videoPlayer.isReady() && videoPlayer.hasNext()) {
            when {
                isLastFiveMinutes && autoPlayNext -> {
                    showSkipOverlay()
                }

                else -> {
                    hideSkipOverlay()
                }
            }
        } else {
            hideSkipOverlay()
        }
    }

    fun hideSkipOverlay() {
        // Cancelling hideJob first also stops the loop from startSecondLogics.
        hideJob?.cancel()
        relativeSkip.hideView()
        imageCloseSkip.hideView()
    }

    fun showMessageIfAny() {
        // Shows the intent's message as a toast; with no message nothing is shown.
        message?.let {
            PopupMenuHelper.showToast(this, it)
        }
    }


    fun showSkipOverlay() {
        relativeSkip.showView()
        imageCloseSkip.showView()
    }

    fun startSecondLogics() {
        hideJob?.cancel()
        // Any earlier loop is cancelled first. The hideSkipOverlay call inside cancels hideJob,
        // which is this same coroutine, so the loop stops at its next delay after hiding once, 10
        // seconds in.
        hideJob = lifecycleScope.launch {
            while (true) {
                delay(10_000)
                hideSkipOverlay()
            }
        }
    }

    /**
     * Reads data from the parent activity's intent
     */
    fun readIntentExtras() {
        // Read basic player parameters
        contentType = intent.extras?.getInt(EXTRA_CONTENT_TYPE)
        contentId = intent.extras?.getString(EXTRA_CONTENT_ID)
        adUrl = intent.extras?.getString(EXTRA_AD_URL)
        tapselTagId = intent.extras?.getString(EXTRA_TAPSELL_TAG_ID)
        // getSerializable combined with as? yields null when the extra is missing or has another
        // type.
        advertisement = intent.extras?.getSerializable(EXTRA_ADVERTISEMENT) as? Advertisement
        productId = intent.extras?.getString(EXTRA_PRODUCT_ID)
        recordId = intent.extras?.getString(EXTRA_RECORD_ID)
        // getLong and getBoolean return 0 and false for missing keys, so playReportInterval and
        // isCatchup are null only when there are no extras.
        playReportInterval = intent.extras?.getLong(EXTRA_PLAY_REPORT_INTERVAL)
        playUrl = intent.extras?.getString(EXTRA_PLAY_URL)
        isCatchup = intent.extras?.getBoolean(EXTRA_IS_CATCHUP)
        title = intent.extras?.getString(EXTRA_TITLE)

        // Read playlist and seasons data
        playIndex = intent.extras?.getInt(EXTRA_PLAY_INDEX)
        elapsedTime = intent.extras?.getString(EXTRA_ELAPSED_TIME)
        // playList is null when absent, and loadPlaylistIntoPlayer then falls back to a single
        // item built from the extras.
        playList = intent.extras?.getSerializable(EXTRA_PLAY_LIST) as? ArrayList<MediaItem>

        seasons = intent.extras?.getSerializable(EXTRA_SEASONS) as? List<VodContentModel>
        selectedSeasonId = intent.extras?.getString(EXTRA_SELECTED_SEASON_ID)
        message = intent.extras?.getString(EXTRA_MESSAGE)

        // Parse available bitrates from URL
        playUrls = PlayerUtils.getDevKbpsList(playUrl)
    }

    /**
     * Loads playlist data into the player
     */
    fun loadPlaylistIntoPlayer() {
        // Resetting first keeps repeated calls, from onCreate and from observeEpisodes, from
        // adding items twice.
        videoPlayer.reset()

        // Add episodes from playlist if available
        playList?.forEach { videoPlayer.addItem(it) }
            ?: run {
                // Otherwise add the current item if no seasons
                if (!hasSeasons()) {
                    // forEach returns Unit, so this elvis branch runs only when playList is null.
                    // It adds one item built from the intent unless seasons exist, in which case
                    // the queue stays empty until episodes load.
                    videoPlayer.addItem(buildPlayerItem(playUrl!!))
                }
            }
    }

    /**
     * Creates a MediaItem from video URL and metadata
     *
     * @param url Video URL
     * @return Configured MediaItem
     */
    fun buildPlayerItem(url: String): MediaItem {
        // Every field comes from the intent extras. contentId must be non-null, and onCreate
        // checks this before the first call.
        return MediaItem.MediaItemBuilder()
            .withHlsUrl(url)
            .withType(getContentKind())
            .withReady(getContentKind() == MediaType.VOD)
            .withExtra(productId)
            .withTitle(title ?: "")
            .withMediaId(contentId!!)
            .withFileSize(playReportInterval)
            .withDrmKey(recordId)
            .withSubtitle(contentId)
            .withDuration(elapsedTime)
            .withAdTag(adUrl)
            .withCoverUrl(tapselTagId)
            .withAdvertisement(advertisement)
            .withDownloadable(true)
            .build()
    }

    /**
     * Determines content kind based on content type and catchup status
     * @return Appropriate MediaType
     */
    fun getContentKind(): MediaType {
        // isCatchup takes priority over contentType; after that, every contentType except 2 is
        // VOD. For example, contentType 2 with isCatchup false gives PROGRAM, which
        // buildPlayerItem marks not ready, so saveProgress skips it.
        return when {
            isCatchup == true -> {
                MediaType.CATCHUP
            }

            contentType != 2 -> {
                MediaType.VOD
            }

            else -> MediaType.PROGRAM
        }
    }

    /**
     * Volume change observer to update UI when system volume changes
     */
    private val volumeObserver = object : ContentObserver(Handler()) {
        // Handler() binds to the looper of the thread that builds the activity, the main thread,
        // so onChange runs there and may touch views.
        override fun onChange(selfChange: Boolean) {
            val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            activityVideoPlayerBinding.videoView.findViewById<AppCompatImageView>(R.id.volume)
                ?.apply {
                    if (currentVolume == 0) {
                        muted = true
                        setImageResource(R.drawable.ic_mini_player_volume_off)
                    } else {
                        muted = false
                        setImageResource(R.drawable.ic_mini_player_volume)
                    }
                }
        }
    }

    /**
     * Handles volume icon click to toggle mute
     */
    private fun onVolumeClick() {
        cancelPendingMessages()
        // Example: unmuted at volume 7, a click stores 7, sets the stream to 0, shows the off icon
        // and sets muted; the next click restores 7. If the volume was already 0 while unmuted,
        // lastVolume becomes the stream maximum, so unmuting is audible.
        if (!muted) {
            lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        }

        if (lastVolume == 0) {
            lastVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        }

        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            if (!muted) 0 else lastVolume,
            AudioManager.FLAG_PLAY_SOUND
        )

        activityVideoPlayerBinding.videoView.findViewById<AppCompatImageView>(R.id.volume)
            ?.setImageResource(
                if (!muted) R.drawable.ic_mini_player_volume_off else R.drawable.ic_mini_player_volume
            )
        // muted flips last because the volume and icon choices above read its old value;
        // volumeObserver may also set it after the stream changes.
        muted = !muted
    }

    /**
     * Cancels all pending UI operations
     */
    private fun cancelPendingMessages() {
        // Removes every callback and message queued on uiHandler; the controls call this on each
        // press.
        uiHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Cancels pending UI operations
     */
    fun cancelPendingHide() {
        // Same effect as cancelPendingMessages, exposed outside the class.
        cancelPendingMessages()
    }

    companion object {

        /**
         * Keys shared by start, which writes them, and readIntentExtras, which reads them.
         */
        const val EXTRA_MESSAGE = "MESSAGE"

        // Intent extra constants
        const val EXTRA_ADVERTISEMENT = "ADVERTISEMENT"
        const val EXTRA_PLAY_LIST = "PLAY_LIST"
        const val EXTRA_RECORD_ID = "RECORD_ID"
        const val EXTRA_CONTENT_ID = "CONTENT_ID"
        const val EXTRA_TAPSELL_TAG_ID = "TAPSELL_TAG_ID"
        const val EXTRA_AD_URL = "AD_URL"
        const val EXTRA_PLAY_REPORT_INTERVAL = "PLAY_REPORT_INTERVAL"
        const val EXTRA_PRODUCT_ID = "PRODUCT_ID"
        const val EXTRA_CONTENT_TYPE = "CONTENT_TYPE"
        const val EXTRA_PLAY_URL = "PLAY_URL"
        const val EXTRA_IS_CATCHUP = "IS_CATCHUP"
        const val EXTRA_TITLE = "TITLE"
        const val EXTRA_ELAPSED_TIME = "ELAPSED_TIME"
        const val EXTRA_PLAY_INDEX = "PLAY_INDEX"
        const val EXTRA_SEASONS = "SEASONS"
        const val EXTRA_SELECTED_SEASON_ID = "SELECTED_SEASON_ID"

        /**
         * Starts the VOD player:
         * - If the content is fully downloaded and online playback is not forced, opens ExoPlayerActivity
         * - Otherwise, launches VODPlayerActivity with the provided parameters
         */
        fun start(
            activity: Activity,
            contentId: String?,
            contentType: Int,
            playUrl: String,
            playList: ArrayList<MediaItem>? = null,
            title: String,
            seasons: List<VodContentModel>? = null,
            selectedSeasonId: String? = null,
            playIndex: Int? = null,
            isCatchup: Boolean = false,
            productId: String? = null,
            elapsedTime: String? = null,
            message: String? = null,
            recordId: String? = "",
            playReportInterval: Long? = null,
            forceOnline: Boolean? = false,
            tapselTagId: String? = null,
            advertisement: Advertisement? = null,
            adUrl: String? = null,

            ) {
            Log.e("Darian", "playList :$playList")
            Log.e("Darian", "playList size:${playList?.size}")
            Log.e("Darian", "seasons :$seasons")
            Log.e("Darian", "seasons size :${seasons?.size}")
            // A null contentId is looked up as an empty string. A download record in state 3, with
            // forceOnline not true, opens the offline player instead and returns; a null
            // forceOnline behaves like false.
            val downloadItem = Utils.getDownloadItem(activity, contentId ?: "")
            if (downloadItem != null && downloadItem.state == 3 && forceOnline != true) {
                ExoPlayerActivity.start(activity, contentId)
                return
            }

            Intent(activity, VODPlayerActivity::class.java).apply {
                putExtra(EXTRA_TAPSELL_TAG_ID, tapselTagId)
                putExtra(EXTRA_AD_URL, adUrl)
                // A null contentId is stored as an empty string, so the extra read back in
                // onCreate is never null when launched through this method.
                putExtra(EXTRA_CONTENT_ID, contentId ?: "")
                putExtra(EXTRA_PLAY_REPORT_INTERVAL, playReportInterval)
                putExtra(EXTRA_RECORD_ID, recordId)
                putExtra(EXTRA_PRODUCT_ID, productId)
                putExtra(EXTRA_CONTENT_TYPE, contentType)
                putExtra(EXTRA_PLAY_INDEX, playIndex)
                putExtra(EXTRA_PLAY_URL, playUrl)
                putExtra(EXTRA_IS_CATCHUP, isCatchup)
                putExtra(EXTRA_TITLE, title)
                // seasons is passed only when the list is an ArrayList; any other List becomes
                // null, and the activity starts without seasons.
                putExtra(EXTRA_SEASONS, seasons as? ArrayList<VodContentModel>)
                putExtra(EXTRA_SELECTED_SEASON_ID, selectedSeasonId)
                putExtra(EXTRA_PLAY_LIST, playList)
                putExtra(EXTRA_ELAPSED_TIME, elapsedTime)
                putExtra(EXTRA_MESSAGE, message)
                putExtra(EXTRA_ADVERTISEMENT, advertisement)
                activity.startActivity(this)
            }
        }
    }
}
