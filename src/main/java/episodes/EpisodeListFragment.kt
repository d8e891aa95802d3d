/*
 * Builds the season spinner and the episode list from the fragment's id and count arguments, and
 * loads through EpisodesViewModel, whose state LiveData decides what the list and the
 * loading/error container show. Injection in onCreate has to run before viewModel is first read,
 * because the viewModels delegate needs viewModelFactory. The spinner reports its first selection
 * once it is laid out, which starts the first load; later picks and the retry button call
 * loadEpisodes with a 1-based season number.
 */
package episodes

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.DeepLinks
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.vod.R
import com.cylara.vod.databinding.FragmentEpisodeListBinding
import com.cylara.vod.di.VodInjector
import vod.viewmodel.VodViewModelFactory
import javax.inject.Inject

/** The seasons of a series (deep link `vod/seasons/{id}?count=`): a season picked in the spinner lists its episodes; a tap opens the episode's detail. */
class EpisodeListFragment : Fragment(R.layout.fragment_episode_list) {

    @Inject
    lateinit var viewModelFactory: VodViewModelFactory

    private val viewModel: EpisodesViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any access to viewModel; reading it earlier would touch the
        // uninitialized lateinit viewModelFactory and throw.
        VodInjector.vodComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentEpisodeListBinding.bind(view)
        // A missing id becomes an empty string, which is still passed on to loadEpisodes and to
        // nothing else.
        val id = arguments?.getString("id").orEmpty()
        // A missing or non-numeric count falls back to one season. For example, count "3" gives
        // spinner entries for seasons 1, 2 and 3, and a count of 0 or less gives an empty range
        // and no entries.
        val count = arguments?.getString("count")?.toIntOrNull() ?: 1
        val adapter = EpisodesAdapter { findNavController().navigate(Uri.parse(DeepLinks.vodDetail(it.id))) }
        binding.icBack.setOnClickListener { findNavController().navigateUp() }
        binding.episodeList.layoutManager = LinearLayoutManager(requireContext())
        binding.episodeList.adapter = adapter
        binding.seasonSpinner.adapter = ArrayAdapter(requireContext(), R.layout.selected_dropdown_item,
            (1..count).map { getString(R.string.vod_season, it) })
        binding.seasonSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Spinner positions start at 0 and seasons at 1, so position 2 loads season 3.
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, rowId: Long) =
                viewModel.loadEpisodes(id, position + 1)

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.preDataContainer.root.isVisible = state is ViewLoading || state is ViewError
            when (state) {
                is ViewData -> adapter.submitList(state.data)
                is ViewError -> binding.preDataContainer.txtRetry.setOnClickListener {
                    // Retry reloads whichever season is selected when it is tapped, not the one
                    // that failed, so it follows any change made after the error.
                    viewModel.loadEpisodes(id, binding.seasonSpinner.selectedItemPosition + 1)
                }
                else -> {}
            }
        }
    }
}
