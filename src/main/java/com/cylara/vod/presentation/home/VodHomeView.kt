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
import app.adapter.bindPagedHome
import app.config2.DeepLinks
import app.config2.WebLinks
import app.vod.presentation.VodHomeViewModel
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
        bindPagedHome(binding.vodHomeRecyclerView, binding.pullToRefreshLayout, homeAdapter, viewModel.items, viewModel.viewState,
            viewModel::loadHomeVod) {
            // Page 1 is a fresh start (first load, refresh or a reset by the server).
            if (viewModel.page == 1) homeAdapter.setItems(it.result) else homeAdapter.addItems(it.result)
        }
    }

    private fun navigate(link: String) {
        NavControllerFinder.findNavController(this).navigate(link.toUri())
    }
}
