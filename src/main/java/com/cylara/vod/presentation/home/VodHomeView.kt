package com.cylara.vod.presentation.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FooterAdapter
import app.config2.DeepLinks
import app.config2.WebLinks
import app.core.util.Logger
import app.vod.presentation.VodHomeViewModel
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewEndLazyLoad
import com.cylara.core.base.ViewError
import com.cylara.vod.databinding.VodHomeViewBinding
import com.cylara.vod.di.VodInjector
import com.cylara.vod.domain.model.ListViewType
import com.cylara.vod.domain.model.VodContentModel
import navigation.NavControllerFinder
import vod.adapter.HomeAdapter
import vod.viewmodel.VodViewModelFactory
import javax.inject.Inject

/**
 * The VOD tab of MainActivity: rows of sliders, genres, categories and content, paged as the list
 * reaches its end; a tap opens the item's link, "more" opens the row's list.
 */
class VodHomeView : Fragment() {

    @Inject
    lateinit var viewModelFactory: VodViewModelFactory

    private val viewModel: VodHomeViewModel by viewModels { viewModelFactory }

    private var binding: VodHomeViewBinding? = null
    private lateinit var homeAdapter: HomeAdapter
    private val footerAdapter by lazy { FooterAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VodInjector.vodComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        VodHomeViewBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        homeAdapter = HomeAdapter(requireActivity() as AppCompatActivity, viewLifecycleOwner.lifecycleScope)
        homeAdapter.bindDetails(object : HomeAdapter.HomeListener {
            override fun onShowMoreClick(id: String, type: ListViewType, title: String) {
                // The genres row opens the genre cards; other rows their list.
                navigate(if (type == ListViewType.GENRE_LIST) DeepLinks.genres(title) else DeepLinks.showMoreLink(id, type.type, title))
            }

            override fun onContentClick(listType: ListViewType, title: String, contentType: Int, content: VodContentModel) {
                when (listType) {
                    ListViewType.GENRE_INNER_LIST -> navigate(DeepLinks.genreList(content.id, listType.type, content.name))
                    ListViewType.CATEGORY_INNER_LIST -> navigate(DeepLinks.categoryList(content.id, listType.type, content.name))
                    // Type 0 is an item of this app's catalogue, 1 a web content link.
                    else -> when (contentType) {
                        0 -> navigate(DeepLinks.vodDetails(content.id))
                        1 -> navigate(WebLinks.details(content.id))
                    }
                }
            }
        })
        binding.vodHomeRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.vodHomeRecyclerView.adapter = ConcatAdapter(homeAdapter, footerAdapter)
        binding.vodHomeRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for when the list can scroll no further down.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) viewModel.loadHomeVod()
            }
        })
        binding.pullToRefreshLayout.setOnRefreshListener { viewModel.loadHomeVod(true) }

        viewModel.items.observe(viewLifecycleOwner) { footerAdapter.loadState = it }
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            binding.pullToRefreshLayout.isRefreshing = false
            when (state) {
                is ViewData -> {
                    // Page 1 is a fresh start (first load, refresh or a reset by the server).
                    if (viewModel.page == 1) homeAdapter.setItems(state.data.result)
                    else homeAdapter.addItems(state.data.result)
                }
                is ViewError -> Logger.logDebug(javaClass.name, state.message)
                is ViewEndLazyLoad -> Logger.logDebug(javaClass.name, "end of home")
                else -> {}
            }
        }
    }

    private fun navigate(link: String) {
        NavControllerFinder.findNavController(this).navigate(link.toUri())
    }
}
