/*
 * Shows genres as a two-column grid of cards and routes taps to deep links. onCreate injects the
 * view-model factory. onViewCreated then sets the toolbar title from the "name" argument, wires
 * the search and profile icons, observes the view model's categories and calls fetchList. Each
 * success replaces the adapter's list, and each failure shows a long toast with the error message.
 */
package com.cylara.vod.presentation.category

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.config2.DeepLinks
import app.vod.genre.CategoryListViewModel
import app.vod.genre.GenreAdapter
import com.cylara.vod.R
import com.cylara.vod.databinding.GenreListViewBinding
import com.cylara.vod.di.VodInjector
import deeplink.ConfigEndpoints
import deeplink.LiveConfig
import network.result.Result
import vod.viewmodel.VodViewModelFactory
import javax.inject.Inject

/** The genres (`GET v3/vodaod/video/genres`) as cards; a tap opens the genre's movies and series. */
class CategoryListView : Fragment(R.layout.genre_list_view) {

    /**
     * VodComponent.inject sets this in onCreate, and the viewModels delegate reads it only on
     * first access, which comes later in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: VodViewModelFactory

    private val viewModel: CategoryListViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VodInjector.vodComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = GenreListViewBinding.bind(view)
        binding.toolbarTitle.text = arguments?.getString("name")
        binding.icSearchCategory.setOnClickListener { navigate(LiveConfig.link()) }
        binding.icProfileCategory.setOnClickListener { navigate(ConfigEndpoints.serviceUrl()) }
        // A genre with a null id or name still navigates, with empty strings in the link.
        val adapter = GenreAdapter { navigate(DeepLinks.genreResult(it.id.orEmpty(), it.name.orEmpty())) }
        binding.genreListRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.genreListRecyclerView.adapter = adapter
        viewModel.categories.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> adapter.submitList(it.value.content)
                is Result.Failure -> Toast.makeText(requireContext(), it.error.message, Toast.LENGTH_LONG).show()
            }
        }
        viewModel.fetchList()
    }

    /**
     * Every link goes through the nav graph's deep-link matching by way of Uri.parse.
     */
    private fun navigate(link: String) = findNavController().navigate(Uri.parse(link))
}
