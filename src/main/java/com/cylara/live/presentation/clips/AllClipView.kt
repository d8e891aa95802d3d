/*
 * Shows a paged list of clips for one section, whose Content arrives as JSON in the fragment
 * arguments. When the section's channel is "-1" it adds a row of program chips: the first entry
 * switches to a grid of channels, and the other chips reload the clips filtered by program. For
 * any other channel it loads clips for the section's channel, program and category and hides the
 * chips. The activity-scoped LiveHomeViewModel supplies the programs, the channel list and the
 * clip paging flows, and selectedProgramName decides whether the progress bar gives way to the
 * clip list or to the channel grid. Picking a clip or a channel writes it to the view model and
 * navigates up.
 */
package com.cylara.live.presentation.clips

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import app.databinding.AllClipViewBinding
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewEmpty
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.live.R
import com.cylara.live.data.entity.Content
import com.cylara.live.domain.model.ChannelModel
import com.cylara.live.domain.model.ClipModel
import com.cylara.live.domain.model.ProgramModel
import com.cylara.live.presentation.channel.GridAutofitLayoutManager
import live.channel.adapter.ChannelAdapter
import app.di2.LiveComponentHolder
import viewmodel.ViewModelFactory
import auth.lock.LiveHomeViewModel
import ui.extension.hideView
import ui.extension.showView
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Must be created through newInstance, because onViewCreated reads sectionContent and that is only
 * set when the arguments carry CONTENT_KEY; without them it throws
 * UninitializedPropertyAccessException.
 */
class AllClipView : Fragment(R.layout.all_clip_view) {

    /**
     * Injected in onCreate, before viewModel is first read, because the activityViewModels
     * delegate needs the factory on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private val viewModel: LiveHomeViewModel by activityViewModels {
        viewModelFactory
    }
    /**
     * Lives as long as the fragment instance, so it outlasts view recreation; setupClipsRecycler
     * attaches it only when the RecyclerView has no adapter yet.
     */
    private val clipListAdapter: ClipPagingListAdapter by lazy {
        ClipPagingListAdapter()
    }
    /**
     * Replaced by a new instance each time renderChannels runs.
     */
    private lateinit var channelListAdapter: ChannelAdapter
    private lateinit var sectionContent: Content
    private lateinit var allClipViewBinding: AllClipViewBinding

    /**
     * These labels act as identifiers as well as text: chips are told apart by comparing program
     * names against them, so a loaded program with the same name would be handled as the special
     * entry.
     */
    private val allChannelsLabel = "تمام شبکه ها"
    private val allLabel = "همه"
    private val allChannelsId = "3513"
    private val allChannelsProgram = ProgramModel("", allChannelsLabel, "")
    private val allProgram = ProgramModel("", allLabel, "")
    /**
     * Starts at allLabel, so the first chip render checks the allLabel chip and the load-state
     * collector shows the clip list.
     */
    private var selectedProgramName = allLabel
    /**
     * Index positions here match the chip tags, and onProgramGroupChecked reads programs[tag].
     */
    private val programs = mutableListOf<ProgramModel>()
    /**
     * Holds the running program-clip collection so a new chip choice can cancel it; otherwise two
     * flows would submit data to the same adapter.
     */
    private var programClipsJob: Job? = null

    companion object {
        const val CONTENT_KEY = "content"

        fun newInstance(content: Content): Fragment {
            return AllClipView().apply {
                arguments = bundleOf(CONTENT_KEY to Gson().toJson(content))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LiveComponentHolder.liveComponent.inject(this)
        // If no arguments are present, sectionContent is never assigned.
        arguments?.let {
            val navContent = requireArguments().getString(CONTENT_KEY)
            sectionContent = Gson().fromJson(navContent, Content::class.java)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A value matching neither label means a recreated view starts in clip mode, with the
        // allLabel chip checked.
        selectedProgramName = ""
        viewModel.clearCategoryChannels()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        allClipViewBinding = AllClipViewBinding.bind(view)
        setupClipsRecycler()
        // A channel of "-1" selects the program-chip mode; any other value loads clips for that
        // channel directly.
        if (sectionContent.channel == "-1") {
            allClipViewBinding.titleText.text = getString(R.string.channel_archives, sectionContent.title)

            // Kept in programClipsJob so that the first chip selection cancels this initial load.
            programClipsJob = viewLifecycleOwner.lifecycleScope.launch {
                viewModel.getClipsWithProgram(allProgram.hu, sectionContent.category.orEmpty())
                    .collect {
                        // Each new PagingData comes from a new filter, so the list returns to the
                        // top before it is shown.
                        allClipViewBinding.clipsRecyclerView.scrollToPosition(0)
                        clipListAdapter.submitData(it)
                    }
            }
            allClipViewBinding.programChipsScrollView?.showView()
            // Builds the two fixed entries at once; the loaded programs are added later through
            // programsState.
            renderProgramChips(listOf())
            allClipViewBinding.channelsRecyclerView?.hideView()
        } else {
            allClipViewBinding.titleText.text = sectionContent.title
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.getClipPaging(
                    sectionContent.channel.orEmpty(),
                    sectionContent.program.orEmpty(),
                    sectionContent.category.orEmpty()
                ).collect {
                    allClipViewBinding.clipsRecyclerView.scrollToPosition(0)
                    clipListAdapter.submitData(it)
                    // Runs on every emission, so the chips stay hidden in this mode even though
                    // the programsState observer below still rebuilds them.
                    allClipViewBinding.programChipsScrollView?.hideView()
                }
            }
        }

        // Only ViewData rebuilds the chips; loading, empty and error states keep the existing
        // ones.
        viewModel.programsState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewData -> renderProgramChips(state.data)
                else -> {
                }
            }
        }

        viewModel.searchClipsState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewData -> {
                    // While the channel grid is the current selection, clip data must not reveal
                    // the clip list over it.
                    if (selectedProgramName != allChannelsLabel) {
                        allClipViewBinding.progressBar?.hideView()
                        allClipViewBinding.clipsRecyclerView?.showView()
                    }
                }
                is ViewLoading -> {
                    allClipViewBinding.progressBar?.showView()
                    allClipViewBinding.clipsRecyclerView?.hideView()
                }
                is ViewEmpty -> {
                    //nothing
                }
                is ViewError -> {
                    //nothing
                }
                else -> {}
            }
        }

        viewModel.categoryChannelsState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewData -> {
                    // Channel data is shown only while the all-channels entry is selected; data
                    // that arrives after the user has picked a program is ignored.
                    if (selectedProgramName == allChannelsLabel) {
                        allClipViewBinding.progressBar?.hideView()
                        allClipViewBinding.channelsRecyclerView?.showView()
                        renderChannels(state.data)
                    }
                }
                is ViewLoading -> {
                    allClipViewBinding.progressBar?.showView()
                    allClipViewBinding.channelsRecyclerView?.hideView()
                }
                is ViewEmpty -> {
                    //nothing
                }
                is ViewError -> {
                    //nothing
                }
                else -> {}
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            clipListAdapter.loadStateFlow
                .collect {
                    // A refresh that is loading shows the progress bar. Otherwise the views change
                    // only once append is NotLoading too.
                    when (it.refresh) {
                        is LoadState.Loading -> {
                            allClipViewBinding.progressBar?.showView()
                            allClipViewBinding.clipsRecyclerView?.hideView()
                        }
                        else -> {
                            if (it.append is LoadState.NotLoading) {
                                // selectedProgramName is read after the delay, so a chip switch
                                // made during those 300 ms decides which view appears.
                                delay(300)
                                if (selectedProgramName == allChannelsLabel) {
                                    allClipViewBinding.progressBar?.hideView()
                                    allClipViewBinding.clipsRecyclerView?.hideView()
                                } else {
                                    allClipViewBinding.progressBar?.hideView()
                                    allClipViewBinding.clipsRecyclerView?.showView()
                                }
                            }
                        }
                    }
                }
        }
    }

    private fun renderChannels(list: List<ChannelModel>) {

        // The sum of the two dimension resources is passed to GridAutofitLayoutManager.
        val spacing = resources.getDimensionPixelSize(R.dimen._49sdp) + resources.getDimensionPixelSize(R.dimen._7sdp)

        allClipViewBinding.channelsRecyclerView.layoutManager = GridAutofitLayoutManager(requireContext(), spacing)
        allClipViewBinding.channelsRecyclerView.setHasFixedSize(true)
        // A fresh adapter is built for each channel list, and its listener is attached after the
        // items are set.
        channelListAdapter = ChannelAdapter(requireActivity())
        allClipViewBinding.channelsRecyclerView.adapter = channelListAdapter

        channelListAdapter.setItems(list)

        channelListAdapter.listener = object : ChannelAdapter.ChannelListener {
            override fun onItemClick(channel: ChannelModel) {
                // The choice is stored in the shared view model before leaving, so the previous
                // screen can read it.
                viewModel.selectChannel(channel)
                findNavController().navigateUp()
            }
        }
    }

    private fun setupClipsRecycler() {

        // Keeps the layout manager and adapter set up once per view, but the click listener is set
        // again on every call.
        if (allClipViewBinding.clipsRecyclerView.adapter == null) {
            allClipViewBinding.clipsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            allClipViewBinding.clipsRecyclerView.setHasFixedSize(true)
            allClipViewBinding.clipsRecyclerView.adapter = clipListAdapter
        }

        clipListAdapter.setListener(object : ClipPagingListAdapter.ClipClickListener {
            override fun onClipClick(clipModel: ClipModel) {
                findNavController().navigateUp()
                // selectedClip is set on the activity-scoped view model, so the screen that is
                // navigated back to can observe it.
                viewModel.selectedClip.value = clipModel
            }
        })
    }

    private fun renderProgramChips(list: List<ProgramModel>) {
        programs.clear()
        // The fixed entries come first, at index 0 (all channels) and index 1 (all), and loaded
        // programs follow from index 2. For example, with programs [A, B], B gets tag 3 and
        // programs[3] is B.
        programs.addAll(listOf(allChannelsProgram, allProgram))
        // The listener is detached while chips are removed, re-added and pre-checked, so the
        // rebuild cannot reach onProgramGroupChecked and start a fetch.
        allClipViewBinding.programChipsGroup.setOnCheckedChangeListener(null)
        allClipViewBinding.programChipsGroup.removeAllViews()
        programs.addAll(list)
        programs.forEachIndexed { index, programModel ->
            if (programModel.name == allChannelsLabel) {
                // The all-channels entry is a MaterialCardView, not a Chip, so it never takes part
                // in the group's checking. Its clicks go to onProgramChipClick, and
                // onProgramGroupChecked skips it when recolouring.
                val allChannelChip = layoutInflater.inflate(
                    R.layout.item_view_all_channel_chip,
                    allClipViewBinding.programChipsGroup,
                    false
                ) as MaterialCardView
                allChannelChip.tag = index
                allClipViewBinding.programChipsGroup.addView(allChannelChip)
                allChannelChip.setOnClickListener { onProgramChipClick(it) }
            } else {
                val chip = layoutInflater.inflate(
                    R.layout.item_view_clip_chip,
                    allClipViewBinding.programChipsGroup,
                    false
                ) as Chip
                chip.text = programModel.name
                chip.tag = index
                // Only the allLabel chip starts checked, and not while the channel grid is the
                // current selection.
                chip.isChecked = programModel.name == allLabel && selectedProgramName != allChannelsLabel
                chip.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (chip.isChecked) R.color.clip_chip_text_checked else R.color.clip_chip_text
                    )
                )
                allClipViewBinding.programChipsGroup.addView(chip)
            }
        }
        allClipViewBinding.programChipsGroup.setOnCheckedChangeListener { group: ChipGroup, checkedId: Int ->
            onProgramGroupChecked(group, checkedId)
        }
    }

    private fun onProgramChipClick(view: View) {
        // Repeated taps while the grid is already selected do nothing.
        if (selectedProgramName == allChannelsLabel) return
        val checkedChipId = allClipViewBinding.programChipsGroup.checkedChipId
        val currentChip = allClipViewBinding.programChipsGroup.findViewById<Chip>(checkedChipId)
        // clearCheck reports View.NO_ID, and onProgramGroupChecked returns early for that, so the
        // previously checked chip's text colour has to be reset here.
        allClipViewBinding.programChipsGroup.clearCheck()
        currentChip?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.clip_chip_text
            )
        )

        selectedProgramName = allChannelsLabel
        allClipViewBinding.channelsRecyclerView?.hideView()
        allClipViewBinding.clipsRecyclerView?.hideView()
        allClipViewBinding.titleText.text = allChannelsLabel
        // The channel grid appears only when categoryChannelsState delivers ViewData while this
        // selection is still active.
        viewModel.fetchCategoryChannels(allChannelsId)
    }

    private fun onProgramGroupChecked(group: ChipGroup, checkedId: Int) {
        // clearCheck in onProgramChipClick reports View.NO_ID here. That case must not look up a chip
        // or start a fetch.
        if (checkedId == View.NO_ID) return
        // Recolours every Chip so that only the newly checked one uses the checked text colour.
        val childCount = group.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val chip = group.getChildAt(i) as? Chip ?: continue
                chip.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (chip.id == checkedId) R.color.clip_chip_text_checked else R.color.clip_chip_text
                    )
                )
            }
        }
        val chip = group.findViewById<Chip>(checkedId)
        // The tag is the index assigned in renderProgramChips, so this reads the program the chip
        // was built from.
        val index = chip.tag as Int
        selectedProgramName = programs[index].name
        val hu = programs[index].hu
        allClipViewBinding.channelsRecyclerView?.hideView()
        allClipViewBinding.clipsRecyclerView?.hideView()
        // Cancels the previous program or initial collection before starting a new one.
        programClipsJob?.cancel()
        programClipsJob = viewLifecycleOwner.lifecycleScope.launch {
            // Restores the archive title, which onProgramChipClick replaced with the all-channels
            // label.
            allClipViewBinding.titleText.text = getString(R.string.channel_archives, sectionContent.title)
            viewModel.getClipsWithProgram(hu, sectionContent.category.orEmpty()).collect {
                allClipViewBinding.clipsRecyclerView.scrollToPosition(0)
                clipListAdapter.submitData(it)
            }
        }
    }
}
