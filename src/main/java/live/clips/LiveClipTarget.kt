/*
 * Shows two horizontal lists for the clip passed in the arguments: clips of its channel and clips
 * of its programme. Dependencies arrive in onCreate through LiveComponentHolder, and both view
 * models resolve lazily through viewModelFactory, so neither may be touched before that. Each list
 * collects a StateFlow from the page's view model, and a tap writes the clip into the
 * activity-scoped LiveHomeViewModel's selectedClip.
 */
package live.clips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RelatedArchiveViewBinding
import app.di2.LiveComponentHolder
import auth.lock.LiveHomeViewModel
import com.cylara.live.R
import com.cylara.live.domain.model.ClipModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import viewmodel.ViewModelFactory

/** The related archives of a clip's detail (LiveComponent injects it): clips of its channel and of its programme; a picked one plays in the live home. */
class LiveClipTarget : Fragment() {
    /**
     * Set only by the inject call in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: RelatedArchiveViewModel by viewModels { viewModelFactory }
    private val homeViewModel: LiveHomeViewModel by activityViewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LiveComponentHolder.liveComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RelatedArchiveViewBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = RelatedArchiveViewBinding.bind(view)
        // The CLIP argument is required. Without arguments, requireArguments throws, and a missing
        // parcel fails on !!; a clip with no channelInfo fails on the next line.
        val clip = requireArguments().getParcelable<ClipModel>(CLIP)!!
        binding.titleList.text = getString(R.string.channel_archives, clip.channelInfo!!.name)
        show(binding.channelClipRecyclerView, viewModel.archiveClips)
        show(binding.genreClipRecyclerView, viewModel.programClips)
        viewModel.loadRelatedArchive(clip.channelInfo, clip.channelInfo.category)
        // Programme clips are loaded only when the clip has programInfo; otherwise that list keeps
        // whatever programClips starts with.
        clip.programInfo?.let { viewModel.loadRelatedPrograms(it) }
    }

    private fun show(list: RecyclerView, clips: StateFlow<List<ClipModel>>) {
        val adapter = ClipListAdapter(requireActivity())
        adapter.listener = object : ClipListAdapter.ClipClickListener {
            override fun onClipClick(clip: ClipModel) {
                homeViewModel.selectedClip.value = clip
            }
        }
        list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        list.adapter = adapter
        // Collection runs in the view's lifecycle scope, so it stops when the view is destroyed,
        // and a new view starts a new collection with a new adapter.
        viewLifecycleOwner.lifecycleScope.launch { clips.collect { adapter.setItems(it, true) } }
    }

    companion object {
        const val CLIP = "clip"
    }
}
