/*
 * Shows a grid of VOD content cards for one id and type, loading them in pages of 20 through
 * GenreResultListViewModel and opening a detail link when a card is tapped. onCreate resets the
 * filter and asks for the first page. onViewCreated builds the grid, joins the card adapter with a
 * footer adapter, and then observes the view model's viewState and footerState. Each ViewData
 * appends its contents to the card adapter. The endReached flag decides whether scrolling to the
 * bottom requests another page, using the current item count as the offset.
 */
package vod.genre.result

import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FooterAdapter
import app.adapter.LoadState
import app.config2.DeepLinks
import app.config2.ShowLinks
import app.config2.WebLinks
import display.ScreenMetrics as DisplayHelper
import navigation.NavControllerFinder
import com.cylara.vod.databinding.GenreResultListViewBinding
import app.vod.list2.ContentCardAdapter
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewEmpty
import com.cylara.core.base.ViewEndLazyLoad
import com.cylara.core.base.ViewError
import com.cylara.core.base.ViewLoading
import com.cylara.core.base.ViewState
import com.cylara.vod.R
import com.cylara.vod.di.VodInjector
import com.cylara.vod.domain.model.ListViewType
import com.cylara.vod.domain.model.VodContentModel
import com.cylara.vod.domain.model.VodListModel
import com.cylara.vod.domain.model.VodSelectedFilterModel
import com.cylara.vod.domain.model.filter.VodDateModel
import vod.viewmodel.VodViewModelFactory
import app.core.util.Logger
import javax.inject.Inject

class GenreResultListView : Fragment(R.layout.genre_result_list_view) {


    @Inject
    lateinit var viewModelFactory: VodViewModelFactory
    private lateinit var genreResultListViewBinding: GenreResultListViewBinding

    private val viewModel: GenreResultListViewModel by viewModels { viewModelFactory }

    /**
     * Empty when the "id" key is missing, and null only when the fragment has no arguments;
     * loadPage turns null into an empty string.
     */
    private val id: String? by lazy {
        arguments?.getString("id", "")
    }

    /**
     * Read back from the string that newInstance stores, so an absent or unknown value ends up as
     * MOVIE.
     */
    private val type: VodType by lazy {
        VodType.get(arguments?.getString("type", ""))
    }

    /**
     * Guards against duplicate requests: it is set as soon as a request is made, cleared only when
     * ViewData arrives, and kept set by ViewEndLazyLoad.
     */
    private var endReached = false
    /**
     * Number of cards already shown, passed to the view model as its page argument; it is 0 for
     * the first request.
     */
    private var loadedCount = 0
    private val pageSize = 20

    private val adapter by lazy {
        ContentCardAdapter(requireActivity(), ListViewType.LIST)
    }
    private val footerAdapter by lazy { FooterAdapter() }
    private val concatAdapter by lazy { ConcatAdapter(adapter, footerAdapter) }

    private fun setupListeners() {
        // Dispatches on the item's numeric type: 2, 0 and 1 each pick a different link builder for
        // the item id, and any other value does nothing.
        adapter.listener = object : ContentCardAdapter.ItemClickListener {
            override fun onItemClick(item: VodContentModel) {
                when {
                    item.type == 2 -> {
                        val link = ShowLinks.detailLink(item.id)
                        val navController = NavControllerFinder.findNavController(this@GenreResultListView)
                        navController.navigate(Uri.parse(link))
                    }
                    item.type == 0 -> {
                        val link = DeepLinks.detailLink(item.id)
                        val navController = NavControllerFinder.findNavController(this@GenreResultListView)
                        navController.navigate(Uri.parse(link))
                    }
                    item.type == 1 -> {
                        val link = WebLinks.detailLink(item.id)
                        val navController = NavControllerFinder.findNavController(this@GenreResultListView)
                        navController.navigate(Uri.parse(link))
                    }
                }
            }

        }

        // Requests the next page once the list has been scrolled to its bottom
        genreResultListViewBinding.vodListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Fires only when the list can no longer scroll down and has come to rest, so one
                // arrival at the bottom produces one check.
                if (!recyclerView.canScrollVertically(1)
                    && newState == RecyclerView.SCROLL_STATE_IDLE
                ) {
                    // For example, after a first page of 20 cards loadedCount becomes 20 and the
                    // next request starts there. While that request is pending endReached stays
                    // true, so hitting the bottom again only sets the footer to NotLoading.
                    if (!endReached) {
                        endReached = true
                        loadedCount = adapter.getItems().size
                        loadPage()
                    } else {
                        footerAdapter.loadState = (LoadState.NotLoading)
                    }
                }
            }
        })
    }

    private fun loadPage() {
        viewModel.requestPage(this.id ?: "", loadedCount, pageSize, type)
    }


    private fun observeViewState() {
        viewModel.viewState.observe(viewLifecycleOwner) {
            dispatchViewState(it)
        }
    }

    private fun dispatchViewState(state: ViewState<VodListModel>) {
        when (state) {
            is ViewError -> {
                Logger.logDebug(this.javaClass.name, state.message)
            }

            is ViewEmpty -> {
                Logger.logDebug(this.javaClass.name, state.message)
            }

            is ViewEndLazyLoad -> {
                endReached = true
            }
            is ViewData -> {
                endReached = false
                val model = state.data
                adapter.appendAll(model.contents)
            }
            is ViewLoading -> {
                Logger.logDebug(this.javaClass.name, "loading")
            }
            else -> {}
        }
    }

    private fun onBackClicked(view: View) {
        NavControllerFinder.findNavController(this).popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VodInjector.vodComponent().inject(this)
        // Clears the selected filter to empty values before the first request.
        viewModel.selectFilter(
            VodSelectedFilterModel(
                "",
                VodDateModel(0, 0),
                listOf()
            )
        )
        // Started here rather than in onViewCreated, so the first page is requested once per
        // fragment instance and not again when the view is rebuilt. The result reaches
        // dispatchViewState through the viewState observer added in onViewCreated.
        loadPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Puts the view model's viewState back to ViewLoading when the fragment is destroyed.
        viewModel.showLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        genreResultListViewBinding = GenreResultListViewBinding.bind(view)
        val backImageView = view.findViewById<AppCompatImageView>(R.id.back)
        backImageView?.setOnClickListener { this.onBackClicked(it) }
        val displaymetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displaymetrics)
        val screenWidth = displaymetrics.widthPixels
        // Column count is the screen width divided by a 116dp card width, using integer division;
        // for example, 1080 px wide with dpToPx returning 348 gives 3 columns.
        val value = screenWidth / DisplayHelper.dpToPx(requireActivity(), 116)
        genreResultListViewBinding.vodListRecyclerView.layoutManager = GridLayoutManager(context, value)
        val manager = genreResultListViewBinding.vodListRecyclerView.layoutManager

        if (manager is GridLayoutManager) {
            // Every position takes one span, including the footer row appended by the
            // ConcatAdapter.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }.also { it.isSpanIndexCacheEnabled = true }
        }
        genreResultListViewBinding.vodListRecyclerView.setHasFixedSize(true)
        genreResultListViewBinding.vodListRecyclerView.adapter = concatAdapter

        // Footer state follows footerState, which the view model derives from the same viewState
        // that feeds dispatchViewState.
        viewModel.footerState.observe(this.viewLifecycleOwner, this::registerFooterState)
        observeViewState()
        setupListeners()
    }

    private fun registerFooterState(state: LoadState) {
        footerAdapter.loadState = (state)
    }

    companion object {
        /**
         * Stores type.value rather than the enum, and the lazy type property turns it back with
         * VodType.get.
         */
        fun newInstance(id: String, type: VodType): GenreResultListView {
            val fragment = GenreResultListView()
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("type", type.value)
            fragment.arguments = bundle
            return fragment
        }
    }

}
