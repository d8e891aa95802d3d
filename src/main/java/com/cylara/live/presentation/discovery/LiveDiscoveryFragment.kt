/*
 * Shows one day's live discovery list and makes the view model's loading, retry and empty flags
 * show or hide matching views. Arguments from newInstance are read lazily. onCreate injects the
 * factory before the view model is first touched, because the viewModels delegate reads it. In
 * selective mode, LiveSelectionStore holds the selected id, which is pushed to the view model on
 * click, on resume and when items arrive while the adapter is empty. Each flow is collected by its
 * own small collector class that holds the fragment.
 */
package com.cylara.live.presentation.discovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cylara.live.data.model.LiveDiscoveryItem
import com.cylara.live.di.ViewModelFactory
import com.cylara.liveDiscovery.R
import com.cylara.liveDiscovery.databinding.FragmentLiveDiscoveryBinding
import injection.LiveDiscoveryComponent
import livediscovery.LiveDiscoveryItemClickListener
import livediscovery.LiveSelectionStore
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LiveDiscoveryFragment : Fragment(R.layout.fragment_live_discovery) {
    companion object {
        /**
         * Passing only a day gives no preselected id and selective mode off, for example
         * newInstance(3) stores day 3, a null selectedId and false.
         */
        fun newInstance(day: Int, selectedId: String? = null, isSelectiveModeEnable: Boolean = false) =
            LiveDiscoveryFragment().apply {
                arguments = bundleOf(
                    "day" to day,
                    "selectedId" to selectedId,
                    "isSelectiveModeEnable" to isSelectiveModeEnable
                )
            }
    }

    /**
     * Assigned in onCreateView; the collectors write to it, so they must not run before the view
     * exists.
     */
    lateinit var binding: FragmentLiveDiscoveryBinding

    /**
     * Null only when there are no arguments; callers then fall back to day 0.
     */
    private val day by lazy { arguments?.getInt("day") }

    private val selectedId by lazy { arguments?.getString("selectedId") }

    @Inject lateinit var viewModelFactory: ViewModelFactory

    /**
     * Nullable, and every check compares it with true, so a missing value behaves as mode off.
     */
    private val isSelectiveModeEnable by lazy { arguments?.getBoolean("isSelectiveModeEnable") }

    /**
     * Created on first access, which reads viewModelFactory, so injection in onCreate has to
     * happen before any use.
     */
    internal val viewModel: LiveDiscoveryViewModel by viewModels { viewModelFactory }

    internal val adapter: LiveDiscoveryListAdapter by lazy {
        // The parent is told of every click when it implements the listener; otherwise the safe
        // cast yields null and nothing is sent. Only selective mode records the id, in both the
        // store and the view model.
        LiveDiscoveryListAdapter (onClick = { item ->
            (parentFragment as? LiveDiscoveryItemClickListener)?.onLiveDiscoveryItemClick(item)
            if (isSelectiveModeEnable == true) {
                LiveSelectionStore.setSelectedId(item.id)
                viewModel.setSelectedItem(item.id)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LiveDiscoveryComponent.Companion.getInstance().inject(this)
        // Runs on every onCreate with day falling back to 0; the retry button repeats the same
        // call.
        viewModel.fetchDiscoveryContents(day ?: 0)
        // The requested initial selection goes through the shared store, so onResume and the first
        // list load apply it.
        if (savedInstanceState == null && isSelectiveModeEnable == true) {
            selectedId?.let { LiveSelectionStore.setSelectedId(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLiveDiscoveryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        registerObservers()
    }

    override fun onResume() {
        super.onResume()

        // Re-applies the stored id on each resume so the view model follows the store.
        if (isSelectiveModeEnable == true) {
            LiveSelectionStore.getSelectedId()?.let {
                viewModel.setSelectedItem(it)
            }
        }
    }

    private fun initViews() {
        binding.apply {
            discoveryList.adapter = adapter
            retry.setOnClickListener {
                viewModel.fetchDiscoveryContents(day ?: 0)
            }
        }
    }

    private fun registerObservers() {
        // Each collection is tied to the view lifecycle and is cancelled when the view is
        // destroyed, so the collectors never write to a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.liveItems.collect(ItemsCollector(this@LiveDiscoveryFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadingFlow.collect(LoadingCollector(this@LiveDiscoveryFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.retryFlow.collect(RetryCollector(this@LiveDiscoveryFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.emptyFlow.collect(EmptyCollector(this@LiveDiscoveryFragment))
        }
    }

    class ItemsCollector(private val fragment: LiveDiscoveryFragment) : FlowCollector<List<LiveDiscoveryItem>> {
        override suspend fun emit(value: List<LiveDiscoveryItem>) {
            // On the first load the stored selection is restored after the list is shown
            if (fragment.adapter.itemCount == 0) {
                fragment.adapter.submitList(value)
                if (fragment.isSelectiveModeEnable == true) {
                    LiveSelectionStore.getSelectedId()?.let {
                        fragment.viewModel.setSelectedItem(it)
                    }
                }
            } else {
                fragment.adapter.submitList(value)
            }
        }
    }

    class LoadingCollector(private val fragment: LiveDiscoveryFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // The spinner simply follows each emitted flag.
            fragment.binding.loading.isVisible = value
        }
    }

    class RetryCollector(private val fragment: LiveDiscoveryFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            fragment.binding.retry.isVisible = value
        }
    }

    class EmptyCollector(private val fragment: LiveDiscoveryFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            fragment.binding.empty.isVisible = value
        }
    }
}
