package com.cylara.live.presentation.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.LiveHomeViewBinding
import app.player.AdvancedPlayer
import com.cylara.R
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.live.domain.model.ChannelModel
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import player.PlayerViewModelFactory
import viewmodel.ViewModelFactory

/** Live home tab: the current channel and its programme, the category tabs; fields are filled by LiveComponent. */
class LiveHomeView : Fragment() {

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var playerViewModelFactory: PlayerViewModelFactory
    lateinit var videoPlayer: AdvancedPlayer

    var currentChannel: ChannelModel? = null
    var retryCount2: Int = 0

    private var binding: LiveHomeViewBinding? = null
    private val viewModel: LiveHomeViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(LiveHomeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LiveHomeViewBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabs = view.findViewById<TabLayout>(R.id.tabLayoutDrawer)
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewData -> {
                    tabs.removeAllTabs()
                    state.data.channelCategories.forEach { tabs.addTab(tabs.newTab().setText(it.name), it.isCurrent) }
                    viewModel.changeCurrentChannel(state.data.channel, true)
                }
                is ViewError -> Snackbar.make(view, state.message, Snackbar.LENGTH_LONG).show()
                else -> {}
            }
        }
        viewModel.getCurrentChannel.observe(viewLifecycleOwner) { updateChannelInfo(it.second) }
        viewModel.currentProgramName.observe(viewLifecycleOwner) {
            binding?.liveHomeCurrentChannelProgramName?.text = it
        }
        viewModel.viewStateLockState.observe(viewLifecycleOwner, ViewStateObserver(this, view))
        binding?.pullToRefreshLayout?.setOnRefreshListener {
            binding?.pullToRefreshLayout?.isRefreshing = false
            viewModel.getLiveHome()
        }
        viewModel.getLiveHome()
    }

    fun updateChannelInfo(channel: ChannelModel?) {
        currentChannel = channel ?: return
        binding?.liveHomeCurrentChannelName?.text = channel.name
        binding?.liveHomeCurrentChannelProgramName?.text = channel.programName
        viewModel.getCurrentProgramName(channel.id)
    }

    fun playCurrentChannel() {
        currentChannel?.let { videoPlayer.setDataSource(it.mediaId) }
    }

    /** After a lock or unlock: reloads the home, which reads the kept locks again. */
    fun observeLockState() {
        viewModel.getLiveHome()
    }

    /** The player controls are the player part's controller view, not in this layout: nothing to hide here yet. */
    fun scheduleControlsHide() {}

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
