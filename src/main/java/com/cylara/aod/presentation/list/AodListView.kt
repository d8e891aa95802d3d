/*
 * Shows a list of content, genres or categories, where the "type" argument picks the request, the
 * layout and where a tap navigates. onCreate reads the arguments and resets the view model's
 * filter. onResume clears the adapter and calls loadContents, which hands the request to the view
 * model. Results come back through viewState and are appended to the content adapter, while
 * uiState drives the footer. A scroll that comes to rest at the bottom requests the next page, and
 * the isLoading and hasMore flags keep requests from overlapping or going past the end.
 */
package com.cylara.aod.presentation.list

import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylara.aod.R
import com.cylara.aod.domain.model.AodSelectedFilterModel
import com.cylara.aod.domain.model.ListViewType
import com.cylara.aod.domain.model.filter.AodDateModel
import app.adapter.FooterAdapter
import app.adapter.LoadState
import app.adapter.PlaceholderAdapter
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewEmpty
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import app.config2.WebLinks
import aod.list.AodContentAdapter
import com.cylara.aod.databinding.AodListViewBinding
import app.aod.di.AodComponentProvider
import viewmodel.ViewModelFactory
import javax.inject.Inject
import app.core.util.Logger
import navigation.NavControllerFinder
import display.ScreenMetrics
import app.aod.viewmodel.AodListViewModel

class AodListView : Fragment(R.layout.aod_list_view) {

    private lateinit var aodListViewBinding: AodListViewBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity, so this view model and the state it holds outlive this fragment and
     * are shared with other fragments of the same activity.
     */
    private val viewModel: AodListViewModel by activityViewModels { viewModelFactory }

    /**
     * Values read from the fragment arguments in onCreate, each "" when absent.
     */
    private var id = ""
    private var type = ""
    private var name = ""
    private var query = ""
    /**
     * Number of items already shown, passed as the start of the next page.
     */
    private var offset = 0

    /**
     * Each paged request asks for this many items, and a data result with fewer marks the last
     * page.
     */
    private val pageSize = 20

    /**
     * The lazy block reads type on first use, which happens after onCreate has read it from the
     * arguments.
     */
    private val contentAdapter by lazy {
        val viewType = ListViewType.get(type)
        AodContentAdapter(requireActivity(), viewType)
    }
    private val footerAdapter by lazy { FooterAdapter() }
    private val headerAdapter by lazy { PlaceholderAdapter() }
    /**
     * Order matters: the header placeholder sits at position 0, which the span lookup stretches
     * across a whole row.
     */
    private val concatAdapter by lazy { ConcatAdapter(headerAdapter, contentAdapter, footerAdapter) }


    /**
     * Cleared once a page comes back short or empty; while false, scrolling to the bottom requests
     * nothing.
     */
    private var hasMore = true
    /**
     * True from the moment a request is sent until viewState reports an error, empty or data
     * state, so the scroll listener cannot send a second request for the same offset.
     */
    private var isLoading = false

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel is first read below, because the delegate needs
        // viewModelFactory to create it.
        AodComponentProvider.aodComponent.inject(this)
        arguments?.let {
            id = it.getString("id", "")
            name = it.getString("name", "")
            type = it.getString("type", "")
            query = it.getString("query", "")
        }
        // Resets the shared filter to empty values: an empty string, a 0 to 0 date range and no
        // genres.
        viewModel.setSelectedFilter(
            AodSelectedFilterModel("", AodDateModel(0, 0), emptyList())
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls showLoading on the shared view model, which lives on after this fragment is gone.
        viewModel.showLoading()
    }

    override fun onResume() {
        super.onResume()
        // Every resume drops the shown items and requests again, so returning from another screen
        // shows fresh results, from the first page.
        contentAdapter.clear()
        offset = 0
        hasMore = true
        loadContents()
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        aodListViewBinding = AodListViewBinding.bind(view)
        view.findViewById<AppCompatTextView>(R.id.toolbar_title)?.text = name
        view.findViewById<AppCompatImageView>(R.id.back)?.setOnClickListener { onBackClick(it) }
        aodListViewBinding.aodListFilter.setOnClickListener { onFilterClick(it) }
        val displaymetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displaymetrics)
        val width = displaymetrics.widthPixels
        // Columns are the screen width divided by 116 dp in pixels, rounded down. For example,
        // 1080 px at density 3 gives 116 dp as 348 px, and 1080 / 348 gives 3 columns.
        val spanCount = width / ScreenMetrics.dpToPx(requireActivity(), 116)
        // Paged content types use the computed grid, CATEGORY_LIST uses a fixed two-column grid,
        // and every other type, GENRE_LIST included, uses a vertical list.
        when (ListViewType.get(type)) {
            ListViewType.AOD_LIST,
            ListViewType.LIST,
            ListViewType.AOD_SEARCH_LIST,
            ListViewType.BUNDLE_LIST,
            ListViewType.GENRE_INNER_LIST,
            ListViewType.CATEGORY_INNER_LIST,
            ListViewType.CAST_CREW_LIST -> {
                aodListViewBinding.aodListRecyclerView.layoutManager =
                    GridLayoutManager(this.context, spanCount)
            }

            ListViewType.CATEGORY_LIST -> {
                aodListViewBinding.aodListRecyclerView.layoutManager =
                    GridLayoutManager(this.context, 2)
            }
            else -> {
                aodListViewBinding.aodListRecyclerView.layoutManager =
                    LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            }
        }
        if (aodListViewBinding.aodListRecyclerView.layoutManager is GridLayoutManager) {
            // The first item takes a whole row, every other item a single span
            val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override
                fun getSpanSize(position: Int): Int {
                    return if (position == 0)
                        (aodListViewBinding.aodListRecyclerView.layoutManager as GridLayoutManager).spanCount
                    else
                        1
                }
            }
            // Caching span indexes holds here because the span size depends only on the position.
            spanSizeLookup.isSpanIndexCacheEnabled = true
            (aodListViewBinding.aodListRecyclerView.layoutManager as GridLayoutManager).spanSizeLookup = spanSizeLookup
        }
        aodListViewBinding.aodListRecyclerView.setHasFixedSize(true)
        aodListViewBinding.aodListRecyclerView.adapter = concatAdapter
        // The footer's load state follows uiState and is separate from the content results in
        // viewState.
        viewModel.uiState.observe(viewLifecycleOwner, ::registerFooterState)
        observeViewState()
        initListeners()
    }

    private fun onBackClick(view: View) {
        NavControllerFinder.find(this).navigateUp()
    }

    private fun onFilterClick(view: View) {
        NavControllerFinder.find(this).navigate(Uri.parse(WebLinks.filterLink()))
    }

    private fun registerFooterState(loadState: LoadState) {
        footerAdapter.loadState = loadState
    }

    private fun initListeners() {
        // Paged content types open the content screen for the tapped id. GENRE_LIST and
        // CATEGORY_LIST open another instance of this list with the inner type, the tapped id and
        // this screen's name.
        contentAdapter.listener = object : AodContentAdapter.ContentClickListener {
            override fun onContentClick(id: String) {
                when (ListViewType.get(type)) {
                    ListViewType.AOD_LIST,
                    ListViewType.LIST,
                    ListViewType.AOD_SEARCH_LIST,
                    ListViewType.BUNDLE_LIST,
                    ListViewType.CAST_CREW_LIST,
                    ListViewType.GENRE_INNER_LIST,
                    ListViewType.CATEGORY_INNER_LIST -> {
                        NavControllerFinder.find(this@AodListView).navigate(Uri.parse(WebLinks.contentLink(id)))
                    }

                    ListViewType.GENRE_LIST -> {
                        NavControllerFinder.find(this@AodListView).navigate(
                            Uri.parse(
                                WebLinks.genreListLink(
                                    id,
                                    ListViewType.GENRE_INNER_LIST.type,
                                    name
                                )
                            )
                        )
                    }

                    ListViewType.CATEGORY_LIST -> {
                        NavControllerFinder.find(this@AodListView).navigate(
                            Uri.parse(
                                WebLinks.categoryListLink(id, ListViewType.CATEGORY_INNER_LIST.type, name)
                            )
                        )
                    }

                    else -> Unit
                }
            }
        }
        aodListViewBinding.aodListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override
            fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // An idle state means the scroll has stopped. Together with being unable to scroll
                // further down, this means the end of the list was reached.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE && hasMore && !isLoading) {
                    // Genre and category lists are loaded whole without an offset, so at their end
                    // the footer is only set to NotLoading.
                    if (ListViewType.get(type) != ListViewType.GENRE_LIST && ListViewType.get(type) != ListViewType.CATEGORY_LIST){
                        // The next page starts after the items already shown. After two full pages
                        // that is 40.
                        offset = contentAdapter.getItems().size
                        loadContents()
                    }else{
                        footerAdapter.loadState = LoadState.NotLoading
                    }

                }
            }
        })
    }

    private fun loadContents() {
        // Set before the request so the scroll listener waits until observeViewState clears it.
        isLoading = true
        when (ListViewType.get(type)) {
            ListViewType.AOD_LIST,
            ListViewType.LIST -> {
                viewModel.loadList(id, offset, pageSize)
            }
            ListViewType.AOD_SEARCH_LIST -> {
                viewModel.search(query, id, offset, pageSize)
            }
            ListViewType.GENRE_LIST -> {
                viewModel.loadGenres()
            }
            ListViewType.CATEGORY_LIST -> {
                viewModel.loadCategory(id)
            }
            ListViewType.CATEGORY_INNER_LIST -> {
                viewModel.loadCategoryInner(id, offset, pageSize)
            }
            ListViewType.GENRE_INNER_LIST -> {
                viewModel.loadGenreInner(id, offset, pageSize)
            }
            else -> Unit
        }
    }

    private fun observeViewState() {
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewError -> {
                    // An error leaves hasMore alone, so the next idle scroll at the bottom asks
                    // for the same offset again.
                    isLoading = false
                    Logger.logDebug(this.javaClass.name, state.message)
                }
                is ViewEmpty -> {
                    // An empty result ends paging until onResume resets hasMore.
                    isLoading = false
                    hasMore = false
                    Logger.logDebug(this.javaClass.name, state.message)
                }
                is ViewData -> {
                    isLoading = false
                    val model = state.data
                    // The filter button is only shown when the result offers filters
                    if(model.filters.countries.isEmpty() && model.filters.date.from == 0 && model.filters.genres.isEmpty()) {
                        aodListViewBinding.aodListFilter.visibility = View.GONE
                    }else{
                        aodListViewBinding.aodListFilter.visibility = View.VISIBLE
                    }
                    val size = model.contents.size
                    // For example, a page of 20 keeps hasMore true, while 13 clears it.
                    if (size < pageSize) hasMore = false
                    // Pages accumulate here, and onResume's clear is the only place the list is
                    // emptied.
                    contentAdapter.appendAll(model.contents)

                }
                ViewLoading -> Logger.logDebug(this.javaClass.name, "loading")
                else -> {}
            }
        }
    }
}
