/*
 * Shows a paged grid or list of content cards whose load call, layout manager and click
 * destination all depend on the "type" argument resolved through ListViewType.get. onCreate reads
 * the arguments into contentId, title, listType and searchQuery. onResume clears the cards and
 * requests the first page, and scrolling to the bottom while idle requests the next one from
 * offset loadedCount. Results come back through the activity-scoped view model: ViewData appends
 * cards and clears endReached, while ViewEndLazyLoad keeps paging off. A separate load-more stream
 * drives the footer, and header, cards and footer sit in one ConcatAdapter.
 */
package com.cylara.vod.presentation.list

import app.adapter.FooterAdapter
import app.adapter.LoadState
import app.adapter.PlaceholderAdapter
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewEmpty
import com.cylara.core.base.ViewEndLazyLoad
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.vod.R
import com.cylara.vod.di.VodInjector
import com.cylara.vod.domain.model.ListViewType
import com.cylara.vod.domain.model.VodContentModel
import com.cylara.vod.domain.model.VodSelectedFilterModel
import com.cylara.vod.domain.model.filter.VodDateModel
import app.vod.list2.ContentCardAdapter
import app.config2.ContentLinks
import app.config2.DeepLinks
import deeplink.LiveLinks
import app.config2.WebLinks
import display.ScreenMetrics
import vod.viewmodel.VodViewModelFactory
import app.core.util.Logger
import navigation.NavControllerFinder.findNavController
import app.vod.inject.VodListViewModel
import javax.inject.Inject

class VodListView : Fragment(R.layout.vod_list_view) {

    @Inject
    lateinit var viewModelFactory: VodViewModelFactory

    /**
     * Scoped to the activity, so selectFilter in onCreate and showLoading in onDestroy act on
     * state that other fragments of the same activity share; viewModelFactory must be injected
     * before this is first read.
     */
    private val vodListViewModel: VodListViewModel by activityViewModels { viewModelFactory }

    /**
     * True while a page request is in flight and after ViewEndLazyLoad; false otherwise.
     */
    private var endReached = false
    private var contentId: String = ""
    private var listType: String = ""
    private var title: String = ""
    private var searchQuery: String = ""
    /**
     * Offset passed to the paged loads, always paired with pageSize, so after two full pages the
     * next request is (contentId, 40, 20).
     */
    private var loadedCount = 0
    private val pageSize = 20
    /**
     * Lazy because listType is only known after onCreate reads the arguments; the card type is
     * fixed when the adapter is first built in onViewCreated.
     */
    private val contentAdapter by lazy {
        ContentCardAdapter(
            requireActivity(),
            ListViewType.get(listType)
        )
    }

    private val footerAdapter by lazy {
        FooterAdapter()
    }
    private val headerAdapter by lazy {
        PlaceholderAdapter()
    }
    private val concatAdapter by lazy {
        ConcatAdapter(headerAdapter, contentAdapter, footerAdapter)
    }

    /**
     * GENRE_LIST and CATEGORY_LIST loads take no offset or page size, and an unmatched type
     * requests nothing.
     */
    private fun loadCurrentPage() {
        when (ListViewType.get(listType)) {
            ListViewType.LIST,
            ListViewType.VOD_LIST,
            ListViewType.VOD_LIVE -> vodListViewModel.loadVodList(contentId, loadedCount, pageSize)

            ListViewType.BUNDLE_LIST -> vodListViewModel.loadLiveList(contentId, loadedCount, pageSize)

            ListViewType.CAST_CREW_LIST -> vodListViewModel.loadCastCrewMore(searchQuery, contentId, loadedCount, pageSize)

            ListViewType.VOD_SEARCH_LIST -> vodListViewModel.search(searchQuery, contentId, loadedCount, pageSize)

            ListViewType.GENRE_LIST -> vodListViewModel.loadGenres()

            ListViewType.CATEGORY_LIST -> vodListViewModel.loadCategory(contentId)

            ListViewType.CATEGORY_INNER_LIST -> vodListViewModel.loadCategoryInner(contentId, loadedCount, pageSize)

            ListViewType.GENRE_INNER_LIST -> vodListViewModel.loadGenreInner(contentId, loadedCount, pageSize)

            else -> {}
        }
    }

    private fun setupRecyclerView(view: View) {
        contentAdapter.listener = object : ContentCardAdapter.ItemClickListener {

            override fun onItemClick(item: VodContentModel) {

                // Chooses the destination from the list type, not from the item alone.
                when (ListViewType.get(listType)) {
                    ListViewType.LIST,
                    ListViewType.VOD_LIST -> {

                        // Within LIST and VOD_LIST, item.type picks the link builder among 2, 0
                        // and 1; any other value makes the click do nothing.
                        if (item.type == 2)
                            findNavController(this@VodListView).navigate(
                                Uri.parse(ContentLinks.details(item.id))
                            )
                        else if (item.type == 0)
                            findNavController(this@VodListView).navigate(
                                Uri.parse(DeepLinks.vodDetails(item.id))
                            )
                        else if (item.type == 1)
                            findNavController(this@VodListView).navigate(
                                Uri.parse(WebLinks.details(item.id))
                            )
                    }
                    ListViewType.BUNDLE_LIST,
                    ListViewType.CAST_CREW_LIST,
                    ListViewType.VOD_SEARCH_LIST,
                    ListViewType.CATEGORY_INNER_LIST,
                    ListViewType.GENRE_INNER_LIST -> findNavController(this@VodListView).navigate(Uri.parse(DeepLinks.vodDetails(item.id)))

                    // Passes the clicked id, GENRE_INNER_LIST's type string and this screen's
                    // title into the genre link; the category branch below does the same with
                    // CATEGORY_INNER_LIST.
                    ListViewType.GENRE_LIST -> findNavController(this@VodListView).navigate(Uri.parse(DeepLinks.genreList(item.id, ListViewType.GENRE_INNER_LIST.type, title)))

                    ListViewType.CATEGORY_LIST -> findNavController(this@VodListView).navigate(Uri.parse(DeepLinks.categoryList(item.id, ListViewType.CATEGORY_INNER_LIST.type, title)))

                    // Without live data the link gets an empty content id and "0" for plusDay.
                    ListViewType.VOD_LIVE -> findNavController(this@VodListView).navigate(
                        Uri.parse(LiveLinks.live(
                            item.live?.contentId ?: "",
                            item.id,
                            item.live?.plusDay?.toString() ?: "0"
                        ))
                    )

                    else -> {}
                }
            }
        }
        view.findViewById<RecyclerView>(R.id.vod_list_recycler_view).run {
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Fires once the list cannot scroll further down and the scroll has
                        // settled, so a fling reaching the bottom triggers one check rather than
                        // one per frame.
                        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                            if (!endReached) {
                                // These two types load their whole set at once, so reaching the
                                // bottom only settles the footer.
                                if (ListViewType.get(listType) == ListViewType.GENRE_LIST || ListViewType.get(
                                        listType
                                    ) == ListViewType.CATEGORY_LIST
                                ) footerAdapter.loadState = LoadState.NotLoading
                                else {
                                    // Doubles as an in-flight guard: set before the request so
                                    // further idle events do nothing until a ViewData, ViewError or
                                    // ViewEmpty clears it or ViewEndLazyLoad keeps it set for good.
                                    endReached = true
                                    // Taken from the cards already shown: 20 cards give a request
                                    // at offset 20.
                                    loadedCount = contentAdapter.getItems().size
                                    loadCurrentPage()
                                }
                            } else {
                                // Reached while a request is pending or after the last page, so
                                // the footer stops showing progress.
                                footerAdapter.loadState = LoadState.NotLoading
                            }
                        }
                    }
                }
            )
        }
    }

    private fun observeState(view: View) {
        // Tied to the view lifecycle, so a recreated view registers a fresh observer and receives
        // the view model's latest state again.
        vodListViewModel.getViewState().observe(
            viewLifecycleOwner,
            Observer {
                when (it) {
                    ViewLoading -> {
                        Logger.logDebug(javaClass.name, "loading")
                    }
                    is ViewError -> {
                        endReached = false
                        Logger.logDebug(javaClass.name, it.message)
                    }
                    is ViewEmpty -> {
                        endReached = false
                        Logger.logDebug(javaClass.name, it.message)
                    }
                    is ViewData -> {
                        endReached = false

                        // Hides the filter icon when the result offers no countries, a from date
                        // of 0 and no genres; the safe call skips layouts without the icon.
                        view.findViewById<ImageView>(R.id.vod_list_filter)?.visibility =
                            if (it.data.filters.countries.isEmpty() &&
                                it.data.filters.date.from == 0 &&
                                it.data.filters.genres.isEmpty()
                            ) View.GONE else View.VISIBLE

                        // Appends rather than replaces, which is why pages accumulate and why the
                        // next offset is read from the adapter size.
                        contentAdapter.appendAll(it.data.contents)
                    }
                    is ViewEndLazyLoad -> {
                        // Leaves paging off until onResume resets it.
                        endReached = true
                    }
                    else -> {}
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads vodListViewModel, since its factory is a lateinit field.
        VodInjector.vodComponent().inject(this)
        arguments?.let {
            // Missing keys fall back to empty strings.
            contentId = it.getString("id", "")
            title = it.getString("name", "")
            listType = it.getString("type", "")
            searchQuery = it.getString("query", "")
        }
        // Each new instance resets the shared filter selection to an empty one.
        vodListViewModel.selectFilter(
            VodSelectedFilterModel(
                "",
                VodDateModel(0, 0),
                listOf()
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives this fragment, so this call acts on the instance other screens
        // of the activity keep using.
        vodListViewModel.showLoading()
    }

    /**
     * Runs after onStart, when the observer added in onViewCreated is active and may already have
     * replayed the view model's last ViewData into the adapter; the clear below also drops that
     * replay.
     */
    override fun onResume() {
        super.onResume()
        // Drops the cards before reloading from the first page, so coming back to this screen does not
        // append a second copy of the same page nor start from the page it had reached.
        contentAdapter.clear()
        loadedCount = 0
        endReached = false
        loadCurrentPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatTextView>(R.id.toolbar_title)?.run {
            text = title
        }

        view.findViewById<AppCompatImageView>(R.id.back)?.setOnClickListener {
            findNavController(this).navigateUp()
        }
        view.findViewById<ImageView>(R.id.vod_list_filter).setOnClickListener {
            findNavController(this).navigate(Uri.parse(DeepLinks.filter()))
        }
        // Columns are the screen width in pixels divided by ScreenMetrics.dpToPx(activity, 116);
        // if that returns 348, a 1080-pixel width gives 3 columns, with integer division dropping
        // the remainder.
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val spanCount = width / ScreenMetrics.dpToPx(requireActivity(), 116)


        view.findViewById<RecyclerView>(R.id.vod_list_recycler_view).run {
            layoutManager = when (ListViewType.get(listType)) {
                // Categories always use two columns; GENRE_LIST, VOD_LIVE and unmatched types fall
                // to a vertical linear list.
                ListViewType.CATEGORY_LIST -> GridLayoutManager(this@VodListView.context, 2)
                ListViewType.LIST,
                ListViewType.VOD_LIST,
                ListViewType.BUNDLE_LIST,
                ListViewType.VOD_SEARCH_LIST,
                ListViewType.CAST_CREW_LIST,
                ListViewType.CATEGORY_INNER_LIST,
                ListViewType.GENRE_INNER_LIST-> GridLayoutManager(this@VodListView.context, spanCount)
                else -> LinearLayoutManager(this@VodListView.context, RecyclerView.VERTICAL, false)
            }

            if (layoutManager is GridLayoutManager) {
                // The first item spans the whole row
                (layoutManager as GridLayoutManager).spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            if (position == 0)
                                // Returns the full span count so position 0 of the concatenated
                                // list fills a row; every other position takes one column.
                                return (view.findViewById<RecyclerView>(R.id.vod_list_recycler_view).layoutManager as GridLayoutManager).spanCount
                            return 1
                        }
                    }.apply {
                        // Caching is possible because span sizes depend on the position alone.
                        isSpanIndexCacheEnabled = true
                    }
            }
            setHasFixedSize(true)
            adapter = concatAdapter
        }

        // Footer progress follows its own stream, separate from the page results handled in
        // observeState.
        vodListViewModel.getLoadMoreState().observe(viewLifecycleOwner, this::registerFooterState)

        observeState(view)

        // Runs after the adapter is attached, so the click listener and scroll listener apply to
        // the list already built above.
        setupRecyclerView(view)
    }

    private fun registerFooterState(loadState: LoadState) {
        footerAdapter.loadState = loadState
    }
}
