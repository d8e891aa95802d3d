/*
 * Shows a season's episodes. onCreate injects the view-model factory and starts loading with the
 * "id" argument. onViewCreated wires the adapter to navigation and to the detail view model's
 * playlist call, then fills the rows from the episode state.
 */
package aod.viewmodel

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.aod.adapter.EpisodeAdapter
import app.aod.di.AodComponentProvider
import app.config2.WebLinks
import com.cylara.aod.R
import com.cylara.aod.databinding.AodEpisodeListViewBinding
import com.cylara.aod.domain.model.AodEpisodeModel
import com.cylara.core.base.ViewData
import navigation.NavControllerFinder
import viewmodel.ViewModelFactory

/**
 * The AOD episode list screen: the episodes of a season (an album or podcast); a tap opens the season, where it plays; a track goes to the playlist.
 */
class AodEpisodeFragment : Fragment(R.layout.aod_episode_list_view) {
    @JvmField
    var viewModelFactory: ViewModelFactory? = null

    /**
     * The factory lambda runs on first access, so neither view model may be touched before
     * inject() in onCreate, or the !! throws NullPointerException.
     */
    private val viewModel: AodEpisodeViewModel by viewModels { viewModelFactory!! }
    private val detailViewModel: AodDetailViewModel by viewModels { viewModelFactory!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before loadEpisodes below, because that call is the first access to
        // viewModel.
        AodComponentProvider.aodComponent.inject(this)
        // If the argument bundle or the id is missing, loading runs with an empty id.
        viewModel.loadEpisodes(arguments?.getString("id", "") ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = AodEpisodeListViewBinding.bind(view)
        val adapter = EpisodeAdapter(requireActivity())
        adapter.bindDetails(object : EpisodeAdapter.EpisodeClickListener {
            override fun onEpisodeClick(episode: AodEpisodeModel) {
                // The link is built from the fragment's own id argument, not from the tapped
                // episode, so every tap leads to the same screen. requireArguments() throws if the
                // fragment has no arguments.
                NavControllerFinder.find(this@AodEpisodeFragment).navigate(Uri.parse(WebLinks.contentLink(requireArguments().getString("id", ""))))
            }

            override fun onAddToPlaylist(id: String) = detailViewModel.addToPlaylist(id)
        })
        binding.aodEpisodeListRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.aodEpisodeListRecyclerView.adapter = adapter
        // Only ViewData states add rows; every other state is ignored here.
        viewModel.episodeListState.observe(viewLifecycleOwner) { state ->
            if (state is ViewData) adapter.addItems(state.data.episodes)
        }
    }
}
