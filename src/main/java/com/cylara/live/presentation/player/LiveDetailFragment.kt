/*
 * Shows a live channel detail screen: a day pager (positions 0 to 6) of discovery items above an
 * inline video player that can switch to landscape full screen. Each selection goes through
 * loadChannel to LiveDetailViewModel. A selection comes from the arguments in onCreate, an item
 * click, or retry. The view model's content id feeds PlayerViewModel.fetchPlayData. The resulting
 * play data either builds a live MediaItem for the injected player or, when no play URL comes
 * back, stores the available products and opens a product packages screen. Full-screen state is
 * held only by contentGroup visibility, which the back handler reads.
 */
package com.cylara.live.presentation.player

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.helper.network.AppPreferences
import com.cylara.live.domain.model.ChannelModel
import com.cylara.live.data.model.LiveDiscoveryItem
import com.cylara.liveDiscovery.R
import com.cylara.player.di.quialifier.LiveDiscoveryQualifier
import app.config2.PaymentUrls
import config.ShareUrls
import app.live.binding.FragmentLiveDetailBinding
import app.di2.LiveDiscoveryComponentHolder
import app.di2.LiveViewModelFactory
import app.live.banner.DiscoveryPagerAdapter
import ui.extension.increaseTouchSlop
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.launch
import live.presentation.player.LiveDetailViewModel
import player.presentation.play.PlayerViewModel
import player.PlayerViewModelFactory
import app.playlist.PopupMenuHelper
import app.core.util.PlayerUtils
import app.core.util.UiHelper
import util.formatDate
import util.formatDay
import app.player.AdvancedPlayer
import app.player.MediaItem
import viewmodel.DiscoveryItemListener

/**
 * The unchecked suppression covers the Array<String> cast in the audio track menu. Implementing
 * DiscoveryItemListener lets the adapter's pages, which get this fragment as an argument, report
 * item clicks back here.
 */
@Suppress("UNCHECKED_CAST")
class LiveDetailFragment : Fragment(R.layout.fragment_live_detail), DiscoveryItemListener {

    /**
     * A single qualified player drives both the inline view and all full-screen controls. Every
     * lifecycle method below acts on this same instance.
     */
    @Inject
    @LiveDiscoveryQualifier
    lateinit var videoPlayer: AdvancedPlayer

    @Inject
    lateinit var viewModelFactory: LiveViewModelFactory

    @Inject
    lateinit var playerViewModelFactory: PlayerViewModelFactory

    /**
     * Arguments.getString with a default gives "" when the key is absent. The result is null only
     * when the fragment has no arguments bundle at all.
     */
    private val idArgument: String? by lazy {
        arguments?.getString(
            "id",
            ""
        )
    }

    val itemIdArgument: String? by lazy {
        arguments?.getString(
            "itemid",
            ""
        )
    }

    /**
     * A missing key becomes "0" and a missing bundle becomes 0. A value that is not numeric makes
     * toInt throw. The result is both the first day loaded and the pager page scrolled to in
     * setupViews.
     */
    val dayArgument: Int by lazy {
        arguments?.getString(
            "day",
            "0"
        )?.toInt() ?: 0
    }

    private lateinit var binding: FragmentLiveDetailBinding

    private var discoveryPagerAdapter: DiscoveryPagerAdapter? = null

    /**
     * Bound to the main looper. It is only cleared, when entering full screen or opening a track
     * menu.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private var contentId = ""
    /**
     * The last requested item and day are kept so the retry button repeats exactly the same
     * loadChannel call.
     */
    private var lastItemId = ""
    private var lastDay = 0
    /**
     * A placeholder channel that is filled in two steps. The item observer sets programName and
     * clears name, mediaId and channelNo. The play data observer later sets id, which the share
     * button reads.
     */
    private var channel = ChannelModel("", "", "", "", "", "", 2, "", "")
    private val viewModel:PlayerViewModel by viewModels { playerViewModelFactory }
    /**
     * Bitrate entries parsed from the current play URL. The value is null until the first
     * successful play data and is passed as is to getItemsByIds.
     */
    private var trackIndices: List<Int>?= null

    val liveDiscoveryViewModel: LiveDetailViewModel by viewModels { viewModelFactory }

    override fun onItemClick(item: LiveDiscoveryItem) {
        // The day comes from the page currently shown, so a click reloads the item for that page's
        // day rather than the day argument.
        contentId = item.contentId
        loadChannel(item.id, binding.discoveryPager.currentItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before loadChannel. liveDiscoveryViewModel is built lazily from the
        // injected viewModelFactory, and touching it earlier would hit an uninitialized lateinit.
        LiveDiscoveryComponentHolder
            .liveDiscoveryComponent
            .inject(this)
        // Loading here rather than in onViewCreated runs once per fragment instance, so recreating
        // the view does not request the item again.
        loadChannel(itemIdArgument ?: "", dayArgument)
        contentId = idArgument?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent. The fragment container supplies the layout params after the
        // root is returned. binding is replaced on every view creation.
        binding = FragmentLiveDetailBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onDestroy() {
        // The player is reset only when the fragment itself is destroyed, not when its view is, so
        // playback state survives view recreation.
        videoPlayer.reset()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.pause()
        videoPlayer.skipPrevious()
    }

    /**
     * Playback resumes only for an item whose live state is on. For any other item, including a
     * null one, the player stays paused from onPause.
     */
    override fun onResume() {
        super.onResume()
        val item = liveDiscoveryViewModel.itemLiveData.value
        if (item?.livePlayingState == true) {
            videoPlayer.play()
            binding.playButton.isVisible = false
            videoPlayer.rewind()
        } else
            return
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupBackPressed()
        registerObservers()
        observeOnPlay()

    }

    private fun cancelPendingCallbacks() =
        handler.removeCallbacksAndMessages(null)

    /**
     * stopCallbacks is only an alias for cancelPendingCallbacks.
     */
    private fun stopCallbacks() = cancelPendingCallbacks()

    fun loadChannel(id: String, day: Int) {
        lastItemId = id
        lastDay = day
        // The result arrives through itemLiveData, contentIdLiveData and progressLiveData, which
        // registerObservers handles.
        liveDiscoveryViewModel.loadItem(id, day)
    }

    private fun setupBackPressed() {
        // Outside full screen (contentGroup visible), the callback disables itself and
        // re-dispatches back so the activity's default handling runs. Inside full screen, back
        // only restores the inline layout. Registering with viewLifecycleOwner removes the
        // callback with the view.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.contentGroup.visibility == View.VISIBLE) {
                    isEnabled = false
                    requireActivity().onBackPressed()
                } else {
                    exitFullScreen()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun registerObservers() {
        liveDiscoveryViewModel.progressLiveData.observe(viewLifecycleOwner) {
            binding.remainingText.text = it.first
            // The pair carries the remaining-time text and a numeric progress. The value is
            // truncated and floored at 2: a progress of 0.7 becomes 0, which is shown as 2.
            binding.remainingProgress.progress = max(2, it.second.toInt())
        }

        liveDiscoveryViewModel.contentIdLiveData.observe(viewLifecycleOwner) {
            // A null content id is sent as "". Each emitted id starts a new play data request,
            // which observeOnPlay handles.
            viewModel.fetchPlayData(requireContext(), it?: "", 2)
        }

        liveDiscoveryViewModel.itemLiveData.observe(viewLifecycleOwner) { item ->
            val builder =   Glide.with(requireContext())
                .load(item?.logoUrl)
            builder.into(binding.itemImage)

            if (item == null) return@observe

            // copy keeps the id already set from play data, so a title change does not break the
            // share link.
            channel = channel.copy(
                mediaId = "",
                name = "",
                programName = item.title,
                channelNo = ""
            )
            binding.channelNameText.text = item.title

            val livePlayingState = item.livePlayingState
            // A non-live item stops the player. It also hides the video and its click area and
            // shows the not-started container. A live item reverses all three.
            if (!livePlayingState) {
                videoPlayer.stop()
            }
            binding.videoView.isInvisible = !livePlayingState
            // Only a retry button that is already showing is toggled. A hidden retry stays hidden
            // here and is shown only by a play data error.
            if (binding.retryButton.isVisible) {
                binding.retryButton.isInvisible = !livePlayingState
            }
            binding.videoClickContainer.isInvisible = !livePlayingState
            binding.notStartedContainer.isGone = livePlayingState
        }
    }

    private fun setupAdapter() {
        // A fresh adapter replaces the pages on every call, which happens at setup and on each
        // pull-to-refresh.
        discoveryPagerAdapter = DiscoveryPagerAdapter(this, itemIdArgument, true)
        binding.discoveryPager.adapter = discoveryPagerAdapter
        binding.discoveryPager.registerOnPageChangeCallback(pageChangeListener)
        // A limit of 7 keeps every page from 0 to 6 alive while swiping.
        binding.discoveryPager.offscreenPageLimit = 7
        // The titles follow the current page. For example, page 0 gives today's label plus
        // formatDay(calendar, 0), while page 3 gives a leading space plus formatDay(calendar, 3).
        val startString = if (binding.discoveryPager.currentItem == 0) getString(R.string.today) else ""
        val instance: Calendar = Calendar.getInstance()
        binding.titleDayText.text = startString +" "+ formatDay(instance, binding.discoveryPager.currentItem)
        binding.titleDateText.text = formatDate(binding.discoveryPager.currentItem)
    }

    fun enterFullScreen() {
        // Hiding contentGroup is what marks full screen for the back handler, so it must stay in
        // step with exitFullScreen.
        binding.contentGroup.isGone = true
        cancelPendingCallbacks()
        val desiredOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        UiHelper.hideSystemUi(requireActivity().window)
        binding.videoView.setUseController(true)
        (binding.videoView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = null
        (binding.videoView.layoutParams as ConstraintLayout.LayoutParams).height = 0
        requireActivity().requestedOrientation = desiredOrientation
    }

    private fun bindPlayerControls() {
        // Bind player control buttons using view references
        val playPauseButton = binding.videoView.findViewById<AppCompatImageView>(R.id.exo_play_pause)
        playPauseButton?.setOnClickListener {
            if (videoPlayer.isPlaying()) {
                videoPlayer.pause()
            } else {
                videoPlayer.play()
            }
        }
        
        val forward10Button = binding.videoView.findViewById<FrameLayout>(R.id.forward10)
        forward10Button?.setOnClickListener {
            // Positions are in milliseconds, so 10000 is ten seconds forward.
            videoPlayer.seekTo(
                videoPlayer.position() + 10000L
            )
        }
        
        val backward10Button = binding.videoView.findViewById<FrameLayout>(R.id.backward10)
        backward10Button?.setOnClickListener {
            // A backward skip is clamped at 0. For example, a position of 4000 gives max(-6000,
            // 0), which is 0.
            videoPlayer.seekTo(
                max(
                    videoPlayer.position() - 10000L,
                    0L
                )
            )
        }
        
        val backButton = binding.videoView.findViewById<AppCompatImageView>(R.id.back)
        backButton?.setOnClickListener {
            exitFullScreen()
        }
        
        val bitrateButton = binding.videoView.findViewById<MaterialButton>(R.id.bitrateView)
        bitrateButton?.setOnClickListener {
            cancelPendingCallbacks()

            // The menu lists the entries matching trackIndices. The chosen value is mapped back to
            // the first entry with that value.
            val bitrates = videoPlayer.getItemsByIds(trackIndices)
            PopupMenuHelper.showMenu(
                requireContext(),
                bitrates,
                binding.videoView.findViewById<MaterialButton>(R.id.bitrateView)
            ) { value -> videoPlayer.setListener(bitrates.first { it.value == value }) }
        }
        
        val audioTrackButton = binding.videoView.findViewById<MaterialButton>(R.id.multiAudioView)
        audioTrackButton?.setOnClickListener {
            cancelPendingCallbacks()

            // A safe cast means anything other than a string array gives no menu. An empty array
            // also shows nothing. A pick passes the track string at the chosen index to the
            // player.
            val array = videoPlayer.getCurrentMedia() as? Array<String>

            array?.let { audioTracks ->
                if (audioTracks.isNotEmpty()) {
                    PopupMenuHelper.showStringMenu(
                        requireContext(),
                        audioTracks,
                        binding.videoView.findViewById<MaterialButton>(R.id.multiAudioView)
                    ) { index -> videoPlayer.setPlaylistSource(audioTracks[index]) }
                }
            }
        }
    }

    private fun setupVideoPlayer() {
        Log.d("Jordan","setupVideoPlayer ")
        // The player must be initialized before setupViews attaches the video view to it.
        videoPlayer.init(requireContext())
        
        // Bind player control buttons
        bindPlayerControls()
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        // The adapter is set first so the delayed setCurrentItem has pages to scroll to. The 100
        // ms delay lets the pager lay out before jumping to dayArgument.
        setupAdapter()
        binding.discoveryPager.increaseTouchSlop()
        binding.discoveryPager.postDelayed({
            binding.discoveryPager.setCurrentItem(
                dayArgument,
                true
            )
        }, 100)
        binding.refreshLayout.setOnRefreshListener {
            // A refresh rebuilds the pages and reloads the item. Clearing isRefreshing in a
            // launched coroutine hides the spinner right away, without waiting for the reload.
            setupAdapter()
            liveDiscoveryViewModel.reload()
            lifecycleScope.launch {
                binding.refreshLayout.isRefreshing = false
            }
        }
        setupVideoPlayer()
        videoPlayer.attachView(binding.videoView)
        // Called once here to set the inline state: portrait-free orientation, the 16:9 box,
        // hidden controller and shown system UI.
        exitFullScreen()
        binding.fullScreenButton.setOnClickListener {
            enterFullScreen()
        }
        binding.retryButton.setOnClickListener { loadChannel(lastItemId, lastDay) }
        binding.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.shareButton.setOnClickListener {
            // channel.id stays "" until play data has arrived, so a share before then builds the
            // link from an empty id.
            val sharePlayUrl = getString(
                R.string.share_channel,
                liveDiscoveryViewModel.itemLiveData.value?.title ?: "",
                ShareUrls.channelUrl(channel.id)
            )
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, sharePlayUrl)
            startActivity(
                Intent.createChooser(
                    sendIntent,
                    getString(com.cylara.player.R.string.share)
                )
            )
        }
        // This overwrites the titles written by setupAdapter with those for page 0. The page
        // change listener corrects them once the delayed jump to dayArgument fires.
        val startString = getString(R.string.today)
        val instance = Calendar.getInstance()
        binding.titleDayText.text = startString +" "+ formatDay(instance, 0)
        binding.titleDateText.text = formatDate(0)

        binding.videoClickContainer.setOnClickListener {
            // The overlay is set from the state before toggling. If the player is playing, the
            // button is shown and playback pauses; if not, it is hidden and playback resumes.
            binding.playButton.isVisible = videoPlayer.isPlaying()
            if (videoPlayer.isPlaying()) {
                videoPlayer.pause()
            } else {
                videoPlayer.play()
            }
        }
        binding.nextButton.setOnClickListener {
            // Next and previous move one page at a time. The page listener hides each button at
            // its end of the range.
            binding.discoveryPager.postDelayed({
                binding.discoveryPager.setCurrentItem(
                    binding.discoveryPager.currentItem + 1,
                    true
                )
            }, 100)
        }
        binding.previousButton.setOnClickListener {
            binding.discoveryPager.postDelayed({
                binding.discoveryPager.setCurrentItem(
                    binding.discoveryPager.currentItem - 1,
                    true
                )
            }, 100)
        }
        binding.discoveryPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Pull-to-refresh is enabled only while the pager is idle (state 0), so a vertical
                // refresh gesture cannot start mid-swipe.
                binding.refreshLayout.isEnabled = state == 0
            }
        })
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        @SuppressLint("SetTextI18n")
        override fun onPageSelected(position: Int) {
            // The previous button is hidden at position 0 and next is hidden at 6. Only position 0
            // gets the today label; other positions start with a space.
            binding.previousButton.isVisible = position != 0
            binding.nextButton.isGone = position == 6
            val startString = if (position == 0) getString(R.string.today) else ""
            val instance = Calendar.getInstance()
            binding.titleDayText.text = startString +" "+ formatDay(instance, position)
            binding.titleDateText.text = formatDate(position)
        }
    }

    private fun exitFullScreen() {
        binding.contentGroup.isVisible = true
        UiHelper.showSystemUi(requireActivity().window)
        binding.videoView.setUseController(false)
        (binding.videoView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "16:9"
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    private fun observeOnPlay() {

        // Loading shows the progress bar, an error shows retry, and data hides both. The message
        // from the data is shown as a toast before anything else.
        viewModel.playData.observe(viewLifecycleOwner) {
            when (it) {
                is ViewData -> {
                    binding.loadingProgress.isVisible = false
                    binding.retryButton.isVisible = false
                    PopupMenuHelper.showToast(requireContext(), it.data.message)
                    val url = it.data.playUrl
                    if (url != null){
                        // The bitrate list is re-derived from each new URL, so the bitrate menu
                        // always matches the stream last played.
                        trackIndices = PlayerUtils.getDevKbpsList(url)
                        // A null channel id becomes "". This is the id the share button uses.
                        channel = channel.copy(id = it.data.channel_id ?: "")
                        // The item mixes play data fields with the title parts set by the item
                        // observer. TSLength is scaled by 1000 for the start time.
                        val mediaItem = MediaItem.MediaItemBuilder()
                            .withMediaId( channel.id)
                            .withFileSize(it.data.playReportInterval)
                            .withSubtitle(it.data.contentID)
                            .withDrmKey(it.data.itemRecordId)
                            .withHlsUrl(url)
                            .withDownloadable(
                                it.data.hasDisplay)
                            .withExtra(
                                it.data.productID)
                            .withStartTime(
                                (it.data.TSLength * 1000))
                            .withNote(
                                it.data.channelNo)
                            .withDescription(channel.programName).withMid(channel.mediaId).withVisible(
                                true)
                            .withType(MediaItem.MediaType.LIVE)
                            .withWatermark(it.data.message)
                            .withTitle(channel.name)
                            .build()
                        // The player is stepped back, given the new item, rewound and then played,
                        // always in this order.
                        videoPlayer.moveToPrevious()
                        videoPlayer.addItem(mediaItem)
                        videoPlayer.rewind()
                        Log.i("asdsadasd","play play play")
                        videoPlayer.play()
                    }else {
                        // With no play URL, the available products are serialized to JSON under
                        // AVAILABLE_PRODUCTS before navigating. The packages screen opened by the
                        // deep link can then read them from preferences.
                        val intent = Gson().toJson(it.data.availableProducts)
                        AppPreferences.preferences?.saveString("AVAILABLE_PRODUCTS",intent)
                        findNavController().navigate(PaymentUrls.INSTANCE.productPackagesUrl().toUri())

                    }
                }

                is ViewLoading -> {
                    binding.loadingProgress.isVisible = true
                    binding.retryButton.isVisible = false
                }

                is ViewError -> {
                    binding.loadingProgress.isVisible = false
                    binding.retryButton.isVisible = true
                }
                else -> {}
            }
        }
    }
}
