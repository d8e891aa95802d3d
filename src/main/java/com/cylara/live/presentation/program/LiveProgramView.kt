/*
 * Shows a live content's detail screen. The fragment reads a content id from its arguments and
 * asks LiveDetailViewModel to load the detail; when data arrives it fills day tabs, hour chips and
 * a programme list. The loaded detail is also written into the activity-scoped LiveHomeViewModel,
 * which later receives the programme or channel picked by a click. Day tabs are built from
 * content.days, and after a one-second wait a DayTabListener is attached and the current day's tab
 * is selected. Record and reminder results appear as snackbars, and their observers are registered
 * at most once per view.
 */
package com.cylara.live.presentation.program

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewEmpty
import com.cylara.core.base.ViewError
import com.cylara.live.R
import com.cylara.live.domain.model.ChannelModel
import com.cylara.live.domain.model.ClockTableModel
import com.cylara.live.domain.model.ListViewType
import com.cylara.live.domain.model.LiveContentDetailModel
import com.cylara.live.domain.model.LiveProgramModel
import com.cylara.live.domain.model.ViewType
import app.config2.DeepLinks
import app.config2.WebLinks
import app.databinding.LiveContentDetailBinding
import app.live.LiveDetailViewModel
import app.di2.LiveComponentHolder
import ui.extension.hideView
import ui.extension.showView
import livehome.LiveHomeAdapter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import auth.lock.LiveHomeViewModel
import navigation.NavControllerFinder
import app.core.util.Logger
import viewmodel.ViewModelFactory

class LiveProgramView : Fragment(R.layout.live_content_detail_view) {

    companion object {

        /**
         * Bundle key under which newInstance stores the content id that onCreate reads back.
         */
        const val ID = "id"

        /**
         * The id goes into the arguments bundle, so it survives recreation of the fragment and is
         * read again in onCreate.
         */
        fun newInstance(id: String): Fragment {
            val fragment = LiveProgramView()
            val args = Bundle()
            args.putString(ID, id)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays empty until onCreate reads the argument, and is then reused for the programme and
     * channel-more loads.
     */
    private var contentId = ""

    private var binding: LiveContentDetailBinding? = null

    /**
     * Index of the day tab to select once tabs are built; setupDayTabs overwrites it with the last
     * day whose isCurrent is true, and otherwise this initial value is kept.
     */
    private var selectedDay = 7

    /**
     * Set only when contentDetailState delivers ViewData; setupDayTabs and selectDay read it, so
     * they must not run before that.
     */
    private lateinit var content: LiveContentDetailModel

    /**
     * Assigned in setupRecycler and read by updateProgramList, so setupRecycler must have run
     * before programme results are handled.
     */
    private lateinit var liveProgramAdapter: ProgramAdapter

    /**
     * Built only in observeContentState, which also attaches the homeState observer that fills it.
     */
    private var detailAdapter: LiveHomeAdapter? = null

    /**
     * Prevents updateProgramList from adding the record and reminder observers again each time a
     * list arrives.
     */
    private var resultObserversAdded = false

    /**
     * Both view models below are lazy and use this factory, so injection has to happen before
     * either one is first touched.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private val programViewModel: LiveDetailViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Activity-scoped, so other fragments of the same activity see the detail and selections
     * written here.
     */
    private val detailViewModel: LiveHomeViewModel by activityViewModels {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before the arguments block because loadContentDetail is the first access
        // to programViewModel.
        LiveComponentHolder.liveComponent.inject(this)

        // Without arguments, contentId stays empty and no detail is requested.
        arguments?.let {
            contentId = it.getString(ID, "")
            programViewModel.loadContentDetail(contentId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view; later callbacks check binding or view for null
        // before touching it.
        binding = null
        // Observers registered on viewLifecycleOwner end with the view, so a new view must
        // register them again.
        resultObserversAdded = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LiveContentDetailBinding.bind(view)
        programViewModel.contentDetailState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewError -> {
                    Logger.logDebug("TAG", state.message)
                    requireBinding.progressBar.visibility = View.GONE
                    Snackbar.make(view, getString(R.string.error_send_data), Snackbar.LENGTH_LONG).show()
                }

                is ViewEmpty -> {
                    Logger.logDebug("TAG", state.message)
                    requireBinding.progressBar.visibility = View.GONE
                    Snackbar.make(view, getString(R.string.error_send_data), Snackbar.LENGTH_LONG).show()
                }

                is ViewData -> {
                    // content is assigned before setupContent because setupDayTabs reads
                    // content.days.
                    content = state.data
                    detailViewModel.contentDetailState.value = content
                    setupContent()
                }

                else -> {}
            }
        }

        // An error clears the list and shows the empty-list view, the same as an empty result.
        programViewModel.programsState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewError -> {
                    updateProgramList(listOf())
                }

                is ViewData -> {
                    updateProgramList(state.data)
                }

                else -> {}
            }
        }
    }

    private fun setupContent() {
        setupRecycler()
        setupDayTabs()
    }

    private fun addClockChips(clockTableList: List<ClockTableModel>) {
        // The chips of the day shown before are replaced by this day's.
        val chipGroup = requireBinding.root.findViewById<ChipGroup>(R.id.live_content_detail_channel_chips_group)
        chipGroup.removeAllViews()
        clockTableList.forEachIndexed { index, item ->

            layoutInflater.inflate(R.layout.item_view_chip, null, false).apply {
                val chip = this as Chip
                chip.text = "${item.formatBeginTime} - ${item.formatEndTime}"

                // Converts 10 dp to pixels, for example 20 px at density 2.0.
                val padding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    resources.displayMetrics,
                ).toInt()
                chip.setPadding(padding, 0, padding, 0)
                // The tag holds the chip's position in clockTableList.
                tag = index

                // The first chip is always checked, and any chip whose item isCurrent is checked
                // as well.
                chip.isChecked = index == 0 || item.isCurrent
                chipGroup.addView(chip)
            }
        }
    }

    /** Shows the hour chips of the day at [index] and loads its programmes. */
    fun selectDay(index: Int) {
        // An index outside days returns silently and leaves the chips and list as they were.
        val day = content.days.getOrNull(index) ?: return
        addClockChips(day.clockTabs)
        // Programmes are requested from the first chip's beginTime to the last chip's endTime; a
        // day without chips shows none and sends no request, so the previous list stays.
        if (day.clockTabs.isNotEmpty()) programViewModel.loadPrograms(contentId, day.clockTabs.first().beginTime, day.clockTabs.last().endTime)
    }

    /**
     * Starts the channel-more load, creates the adapter and observes homeState on
     * viewLifecycleOwner, so it must be called while the view exists.
     */
    fun observeContentState() {
        programViewModel.loadChannelMore(contentId)

        detailAdapter = LiveHomeAdapter(requireActivity()).apply {
            listener = object :
                LiveHomeAdapter.LiveHomeListener {
                override fun onShowMore(id: String, type: ListViewType, name: String) {
                    NavControllerFinder.findNavController(this@LiveProgramView)
                        .navigate(DeepLinks.showMoreLink(id, type.type, name).toUri())
                }

                override fun onContentClick(id: String, productType: Int, viewType: ViewType) {
                    // productType 0 opens the in-app detail deep link, 1 opens a web content link,
                    // and any other value does nothing.
                    when (productType) {
                        0 -> {
                            NavControllerFinder.findNavController(this@LiveProgramView)
                                .navigate(DeepLinks.detailLink(id).toUri())
                        }

                        1 -> {
                            NavControllerFinder.findNavController(this@LiveProgramView)
                                .navigate(WebLinks.contentLink(id).toUri())
                        }

                        else ->
                            return
                    }
                }

                override fun onProgramClick(type: Int, item: LiveProgramModel, view: View?) {
                    // Type 0 does nothing, 1 publishes the programme, 2 builds a ChannelModel from
                    // the programme's fields and selects it, and any other type opens the
                    // record/reminder menu when a view was passed.
                    when (type) {
                        0 -> {
                        }
                        1 -> {
                            detailViewModel.selectedProgram.value = item
                        }
                        2 -> {
                            detailViewModel.selectChannel(
                                ChannelModel(
                                    item.channelID,
                                    item.id,
                                    item.imageUrl,
                                    item.mediaId,
                                    item.name,
                                    "",
                                    item.programType,
                                    "",
                                    "",
                                ),
                                true,
                            )
                        }
                        else -> {
                            if (view != null)
                                showProgramMenu(requireContext(), view, listOf("ضبط این برنامه", "یادآوری برای پخش این برنامه"), item, detailViewModel.channelNo)
                        }
                    }
                }
            }
        }

        programViewModel.homeState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewError -> {
                    Logger.logDebug(this@LiveProgramView.javaClass.name, state.message)
                }

                is ViewEmpty -> {
                    Logger.logDebug(this@LiveProgramView.javaClass.name, state.message)
                }

                is ViewData -> {
                    detailAdapter?.setItems(state.data)
                }

                else -> {}
            }
        }
    }

    fun Context.dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        // Adding 0.5 before toInt rounds positive values to the nearest pixel; for negatives toInt
        // truncates toward zero, so -8 dp at density 2.75 gives -22.0 + 0.5 = -21.5, then -21.
        return (dp * density + 0.5).toInt()
    }

    /**
     * Throws if used after onDestroyView has cleared the binding.
     */
    private val requireBinding get() = binding!!

    /**
     * Runs on each detail result and replaces the adapter each time, so earlier items and listener
     * are dropped.
     */
    fun setupRecycler() {
        binding!!.programRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding!!.programRecyclerView.setHasFixedSize(true)
        liveProgramAdapter = ProgramAdapter(requireActivity())
        binding!!.programRecyclerView.adapter = liveProgramAdapter
    }

    fun showProgramMenu(
        ctx: Context,
        view: View,
        list: List<String>,
        item: LiveProgramModel,
        channelNo: String,
    ) {
        // Wraps the context in CustomPopupTheme so the popup takes that style.
        val contextWrapper = ContextThemeWrapper(ctx, R.style.CustomPopupTheme)
        val menu = PopupMenu(contextWrapper, view, Gravity.CENTER).apply {
            // Each title gets its list position as group, id and order, which is what the click
            // listener's order check relies on.
            list.forEachIndexed { index, title ->
                menu.add(index, index, index, title)
            }
            // The first menu entry records the program, the others set a reminder
            setOnMenuItemClickListener { menuItem ->
                if (menuItem.order == 0) {
                    programViewModel.addRecord(channelNo, item.id)
                } else {
                    programViewModel.addReminder(item.id)
                }
                true
            }
        }
        menu.show()
    }

    fun setupDayTabs() {
        // With fewer than three days the tabs share the full width; with three or more they scroll
        // and are centred.
        if (content.days.size < 3) {
            requireBinding.dayTab.apply {
                setTabMode(TabLayout.MODE_FIXED)
                tabGravity = TabLayout.GRAVITY_FILL
            }
        } else {
            requireBinding.dayTab.apply {
                tabGravity = TabLayout.GRAVITY_CENTER
                tabMode = TabLayout.MODE_SCROLLABLE
            }
        }

        content.days.forEachIndexed { index, itm ->

            val v = LayoutInflater.from(requireContext()).inflate(R.layout.tab_item, null)
            val text = v.findViewById<TextView>(R.id.tab_day)

            val tab = requireBinding.dayTab.newTab().setCustomView(v)
            text.text = itm.name

            // If several days are current, the last one wins.
            if (itm.isCurrent)
                selectedDay = index

            requireBinding.dayTab.addTab(tab)
        }

        // Treats the TabLayout's first child as the container holding one view per tab, and gives
        // each tab view negative horizontal margins of 8 dp.
        for (i in 0 until binding?.dayTab!!.tabCount) {
            val tab = (binding?.dayTab!!.getChildAt(0) as ViewGroup).getChildAt(i)
            val p = tab.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(requireContext().dpToPx(-8), 0, requireContext().dpToPx(-8), 0)
            tab.requestLayout()
        }

        // Waits one second before selecting, and the binding check skips everything if the view
        // was destroyed during the wait.
        lifecycleScope.launch(Dispatchers.Main) {
            // Select the current day and show the content after a short delay
            delay(1000)

            binding?.let {
                // The listener is attached only now, so tabs auto-selected while they were being
                // added do not trigger it.
                requireBinding.dayTab.addOnTabSelectedListener(
                    DayTabListener(this@LiveProgramView),
                )
                requireBinding.dayTab.getTabAt(selectedDay)?.select()
                requireBinding.dayTab.setScrollPosition(selectedDay, 0f, true)
                // The content is revealed and the progress bar hidden only after the tab
                // selection, so the user does not see tabs before a day is chosen.
                requireBinding.programContentContainer.visibility = View.VISIBLE
                requireBinding.progressBar.visibility = View.GONE
            } ?: return@launch
        }
    }

    private fun updateProgramList(listProgram: List<LiveProgramModel>) {
        // Results arriving after the view is gone are ignored.
        if (binding == null)
            return
        // A non-empty list hides the empty view and replaces the click listener with a new one on
        // every call.
        if (listProgram.isNotEmpty()) {
            binding!!.emptyList.hideView()
            liveProgramAdapter.setItems(listProgram)
            liveProgramAdapter.listener = object : ProgramAdapter.ProgramClickListener {
                override fun onItemClick(item: LiveProgramModel, view: View) {
                    // programType 0 does nothing, 1 and 2 publish the programme to the shared view
                    // model, and other types open the record/reminder menu.
                    when (item.programType) {
                        0 -> {
                        }
                        1 -> {
                            detailViewModel.selectedProgram.value = item
                        }
                        2 -> {
                            detailViewModel.selectedProgram.value = item
                        }
                        else -> {
                            showProgramMenu(requireContext(), view, listOf("ضبط این برنامه", "یادآوری برای پخش این برنامه"), item, detailViewModel.channelNo)
                        }
                    }
                }
            }
        } else {
            binding!!.emptyList.showView()
            liveProgramAdapter.setItems(listProgram)
        }
        if (resultObserversAdded)
            return
        resultObserversAdded = true
        // Record results appear as a snackbar; view?.let skips it when the fragment has no view.
        programViewModel.recordState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewError -> {
                    view?.let {
                        Snackbar.make(
                            it,
                            getString(R.string.error_send_data),
                            Snackbar.LENGTH_LONG,
                        )
                            .show()
                    }
                }

                is ViewData -> {
                    view?.let {
                        Snackbar.make(
                            it,
                            getString(R.string.success_data),
                            Snackbar.LENGTH_LONG,
                        )
                            .show()
                    }
                }

                else -> {}
            }
        }
        // Reminder results use the same snackbars as records, one for error and one for success.
        programViewModel.reminderState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewError -> {
                    view?.let {
                        Snackbar.make(
                            it,
                            getString(R.string.error_send_data),
                            Snackbar.LENGTH_LONG,
                        )
                            .show()
                    }
                }

                is ViewData -> {
                    view?.let {
                        Snackbar.make(
                            it,
                            getString(R.string.success_data),
                            Snackbar.LENGTH_LONG,
                        )
                            .show()
                    }
                }

                else -> {}
            }
        }
    }
}
