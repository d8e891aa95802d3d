/*
 * Builds the AOD home list. onCreate injects the view model factory. onViewCreated makes a fresh
 * adapter with click handling and passes it, the refresh layout, the view model's states and
 * loadPage to bindPagedHome, whose callback fills the adapter. Both kinds of tap end in a deep
 * link handed to the nav controller. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.cylara.aod.presentation.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import aod.home.AodHomeViewModel
import aod.home.adapter.AodHomeAdapter
import app.adapter.bindPagedHome
import app.aod.di.AodComponentProvider
import app.config2.WebLinks
import viewmodel.ViewModelFactory
import com.cylara.aod.databinding.AodHomeViewBinding
import com.cylara.aod.domain.model.ListViewType
import navigation.NavControllerFinder

/**
 * The AOD tab of MainActivity: rows of the audio home, paged as the list reaches its end; a tap
 * opens the item's link, "more" opens the row's list.
 */
class AodHomeView : Fragment() {

    /**
     * Null until inject sets it in onCreate; the viewModels lambda dereferences it with !!, so the
     * view model must not be read earlier.
     */
    @JvmField
    var viewModelFactory: ViewModelFactory? = null

    private val viewModel: AodHomeViewModel by viewModels { viewModelFactory!! }

    private var binding: AodHomeViewBinding? = null
    private lateinit var homeAdapter: AodHomeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AodComponentProvider.aodComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        AodHomeViewBinding.inflate(inflater, container, false).also { binding = it }.root

    /**
     * Clearing the binding lets the destroyed view be collected while the fragment itself stays
     * alive, for example on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early only if onCreateView did not set the binding.
        val binding = binding ?: return
        // A new adapter is made for each view and tied to the view lifecycle scope, so its
        // coroutines are cancelled when the view is destroyed.
        homeAdapter = AodHomeAdapter(requireActivity() as AppCompatActivity, viewLifecycleOwner.lifecycleScope)
        homeAdapter.bindDetails(object : AodHomeAdapter.SliderListener {
            override fun onShowMore(id: String, listType: ListViewType, title: String) {
                navigate(WebLinks.listLink(id, listType.type, title))
            }

            override fun onItemClick(id: String, listType: ListViewType, title: String) {
                // Genre and category inner lists open another list screen with the row's title;
                // every other type opens the content page for the id.
                when (listType) {
                    ListViewType.GENRE_INNER_LIST, ListViewType.CATEGORY_INNER_LIST ->
                        navigate(WebLinks.listLink(id, listType.type, title))
                    else -> navigate(WebLinks.contentLink(id))
                }
            }
        })
        bindPagedHome(binding.aodHomeRecyclerView, binding.pullToRefreshLayout, homeAdapter, viewModel.uiState, viewModel.state,
            viewModel::loadPage) {
            // Page 1 is a fresh start (first load, refresh or a reset by the server).
            if (viewModel.page == 1) homeAdapter.setItems(it.result) else homeAdapter.addItems(it.result)
        }
    }

    private fun navigate(link: String) {
        NavControllerFinder.findNavController(this).navigate(link.toUri())
    }
}
