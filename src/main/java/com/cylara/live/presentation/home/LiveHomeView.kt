package com.cylara.live.presentation.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.LiveHomeViewBinding
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import live.clips.LiveClipTarget
import app.config2.DeepLinkBuilder
import app.config2.DeepLinks
import app.di2.LiveComponentHolder
import app.injection.LiveHomeChannelView
import navigation.NavControllerFinder
import app.player.AdvancedPlayer
import app.player.MediaItem
import app.playlist.PopupMenuHelper
import auth.lock.LiveHomeViewModel
import auth.lock.LockDialogHelper
import com.cylara.R
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.live.domain.model.ChannelModel
import com.cylara.live.domain.model.SocketResponseModel
import com.cylara.uikit.LockDialogFragment
import com.google.android.material.snackbar.Snackbar
import player.PlayerViewModelFactory
import player.presentation.play.PlayerViewModel
import viewmodel.ViewModelFactory

/** Live home tab: the current channel playing and its programme; the category tabs, channel rows and menus are its LiveHomeChannelView. Fields are filled by LiveComponent. */
class LiveHomeView : Fragment() {

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var playerViewModelFactory: PlayerViewModelFactory
    lateinit var videoPlayer: AdvancedPlayer

    var currentChannel: ChannelModel? = null
    var channelType: Int = 0
    private var clipDetailFor: Int? = null
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    private var binding: LiveHomeViewBinding? = null
    /** Shared with the channel rows, the programme guide and the all-channels grid (activity scope). */
    private val viewModel: LiveHomeViewModel by activityViewModels { viewModelFactory }
    val channelViewModel: LiveHomeViewModel get() = viewModel

    private val playerViewModel: PlayerViewModel by viewModels { playerViewModelFactory }

    /** Manual and scheduled recordings of the current channel go through the player's view model. */
    val downloadViewModel: PlayerViewModel get() = playerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LiveComponentHolder.liveComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LiveHomeViewBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) childFragmentManager.beginTransaction().replace(R.id.container, DialogFactory()).commit()
        // An offer the fragment manager restored (after a rotation) gets its Play again, a lock question its password check.
        (childFragmentManager.findFragmentByTag("gameOffer") as? GamificationOfferDialog)?.let { offer ->
            offer.onPlay = { NavControllerFinder.find(this).navigate(DeepLinkBuilder.deepLinkOf(offer.result.gameId).toUri()) }
        }
        (childFragmentManager.findFragmentByTag("lock") as? LockDialogFragment)?.onSubmit = PasswordSubmitHandler(this)
        // The channel selection is delivered once: a view restored after a rotation takes the picked channel again, which the password check needs.
        if (savedInstanceState != null) updateChannelInfo(viewModel.channelSelectionLive.value?.second)
        viewModel.liveHomeState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewData -> if (viewModel.channelSelectionLive.value == null) viewModel.selectChannel(state.data.channel)
                is ViewError -> Snackbar.make(view, state.message, Snackbar.LENGTH_LONG).show()
                else -> {}
            }
        }
        viewModel.channelSelectionLive.observe(viewLifecycleOwner) {
            updateChannelInfo(it.second); playCurrentChannel()
            it.second?.let { c -> (childFragmentManager.findFragmentById(R.id.container) as? LiveHomeChannelView)?.showComments(c.id); observeGameOffers(c.id) }
        }
        playerViewModel.playData.observe(viewLifecycleOwner) { state ->
            val channel = currentChannel
            if (state is ViewData && channel != null) state.data.playUrl?.let { url ->
                videoPlayer.setDataSource(MediaItem.MediaItemBuilder().withUrl(url).withTitle(channel.name).build().apply {
                    note = channel.channelNo; mid = channel.mediaId; description = channel.name
                })
            }
        }
        binding?.liveHomeCurrentChannelBookmark?.setOnClickListener {
            currentChannel?.let { c -> if (c.id in viewModel.userContentIds) viewModel.removeFavorite(c.id, c.type) else viewModel.addFavorite(c.id, c.type) }
        }
        binding?.liveHomeCurrentDownload?.setOnClickListener { PopupMenuHelper.showRecordMenu(requireContext(), it, RecordOptionClickHandler(this)) }
        binding?.liveHomeCurrentChannelFutureProgram?.setOnClickListener {
            currentChannel?.let { NavControllerFinder.find(this).navigate(DeepLinks.programLink(it.id).toUri()) }
        }
        viewModel.currentProgramTitle.observe(viewLifecycleOwner) {
            binding?.liveHomeCurrentChannelProgramName?.text = it
        }
        // A clip or programme picked in the shared view model (home rows, clip list, guide) plays here: a clip as the player's CLIP type, a programme by the player's programme play call.
        // A clip's detail is then read (getClip) and comes back here: its related archives (LiveClipTarget) stand where the channel view stands, back returns to it.
        viewModel.selectedClip.observe(viewLifecycleOwner) { clip ->
            clip ?: return@observe
            if (clip.id != clipDetailFor) {
                clipDetailFor = clip.id
                binding?.liveHomeCurrentChannelProgramName?.text = clip.name
                playerViewModel.fetchPlayData(requireContext(), clip.id.toString(), MediaItem.MediaType.CLIP.toContentType().value)
                viewLifecycleOwner.lifecycleScope.launch { runCatching { viewModel.getClip(clip.id.toString()) } }
            } else {
                clipDetailFor = null
                if (clip.channelInfo == null) return@observe
                childFragmentManager.popBackStack()
                childFragmentManager.beginTransaction().replace(R.id.container, LiveClipTarget().apply { arguments = bundleOf(LiveClipTarget.CLIP to clip) }).addToBackStack(null).commit()
            }
        }
        val backToChannels = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) { childFragmentManager.popBackStack() }
        val listener = FragmentManager.OnBackStackChangedListener { backToChannels.isEnabled = childFragmentManager.backStackEntryCount > 0 }
        backStackListener = listener
        childFragmentManager.addOnBackStackChangedListener(listener)
        viewModel.selectedProgram.observe(viewLifecycleOwner) { program ->
            program ?: return@observe
            binding?.liveHomeCurrentChannelProgramName?.text = program.name
            playerViewModel.fetchPlayProgram(requireContext(), program.id, program.channelID, program.mediaId)
        }
        viewModel.lockResultState.observe(viewLifecycleOwner, ViewStateObserver(this, view))
        // Parental lock: a tap on the channel logo asks for the account password; once the server accepts it the current channel is locked or unlocked.
        // The listener is the logo's own: it takes the touches inside its circle, and a listener makes it clickable.
        binding?.liveHomeCurrentChannelLogo?.setOnClickListener {
            currentChannel?.let { LockDialogHelper().showPasswordDialog(childFragmentManager, it.imageUrl, PasswordSubmitHandler(this)) }
        }
        viewModel.passwordCheckState.observe(viewLifecycleOwner) { state ->
            val channel = currentChannel
            if (state is ViewError) Snackbar.make(view, state.message, Snackbar.LENGTH_LONG).show()
            else if (state is ViewData && channel != null) {
                if (channel.id in viewModel.lockedContentIds) viewModel.removeLockContent(channel.id) else viewModel.addLockContent(channel.id, channel.type)
            }
        }
        binding?.pullToRefreshLayout?.setOnRefreshListener {
            binding?.pullToRefreshLayout?.isRefreshing = false
            viewModel.fetchLiveHome()
        }
        viewModel.fetchLiveHome()
    }

    fun updateChannelInfo(channel: ChannelModel?) {
        currentChannel = channel ?: return
        binding?.liveHomeCurrentChannelName?.text = channel.name
        binding?.liveHomeCurrentChannelProgramName?.text = channel.programName
        viewModel.fetchCurrentProgram(channel.id)
    }

    fun playCurrentChannel() {
        currentChannel?.let { playerViewModel.fetchPlayData(requireContext(), it.id, it.type) }
    }

    /** The channel's game offers come over its socket: each opens the offer, whose Play opens the offered game's list by its link. */
    private fun observeGameOffers(channelId: String) {
        viewModel.removeChannelObservers(viewLifecycleOwner)
        viewModel.connectGamificationSocket(channelId)
        viewModel.socket?.observe(viewLifecycleOwner) { offer ->
            if (offer is SocketResponseModel.Gamification) GamificationOfferDialog.newInstance(offer) {
                NavControllerFinder.find(this).navigate(DeepLinkBuilder.deepLinkOf(offer.gameId).toUri())
            }.show(childFragmentManager, "gameOffer")
        }
    }

    /** After a lock or unlock: reloads the home, which reads the kept locks again. */
    fun observeLockState() {
        viewModel.fetchLiveHome()
    }

    /** The player controls are the player part's controller view, not in this layout: nothing to hide here yet. */
    fun scheduleControlsHide() {}

    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        binding = null
        super.onDestroyView()
    }
}
