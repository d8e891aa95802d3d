/*
 * Shows one day's discovery list. The day, the selected id and the selective-mode flag are read
 * lazily from the arguments set in newInstance. The injected view model fetches content in
 * onCreate, and four collectors scoped to the view copy its items, loading, error and empty-state
 * values into the binding. Item clicks go to the parent fragment if it implements the listener
 * and, in selective mode, also mark the item as selected. The retry button fetches the same day
 * again.
 */
package app.discovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import app.di2.LiveDiscoveryComponentHolder
import app.di2.LiveViewModelFactory
import app.live.binding.FragmentLiveDiscoveryBinding

import com.cylara.liveDiscovery.R

import javax.inject.Inject

import kotlinx.coroutines.launch

import viewmodel.DiscoveryItemListener

class LiveDiscoveryFragment : Fragment(R.layout.fragment_live_discovery) {

    companion object {
        /**
         * These bundle keys must match the ones the lazy properties read below.
         */
        fun newInstance(day: Int, selectedId: String? = null, selectiveModeEnabled: Boolean = false): LiveDiscoveryFragment {
            return LiveDiscoveryFragment().apply {
                arguments = Bundle().apply {
                    putInt("day", day)
                    putString("selectedId", selectedId)
                    putBoolean("isSelectiveModeEnable", selectiveModeEnabled)
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: LiveViewModelFactory

    private val day by lazy { arguments?.getInt("day", 0) }
    private val selectiveModeEnabled by lazy { arguments?.getBoolean("isSelectiveModeEnable", false) }
    /**
     * A null selectedId stored by newInstance comes back here as the empty-string default.
     */
    private val selectedId by lazy { arguments?.getString("selectedId", "") }
    private val adapter by lazy {
        // The parent is notified first, then the selection is updated.
        LiveDiscoveryAdapter {
            (parentFragment as? DiscoveryItemListener)?.onItemClick(it)
            if (selectiveModeEnabled == true) {
                viewModel.setSelectedItem(it.id)
            }
        }
    }

    private val viewModel by viewModels<LiveDiscoveryViewModel> { viewModelFactory }

    private lateinit var binding: FragmentLiveDiscoveryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the first viewModel access, because the lazy view-model
        // delegate reads the lateinit factory.
        LiveDiscoveryComponentHolder.liveDiscoveryComponent.inject(this)

        viewModel.fetchDiscoveryContents(day ?: 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentLiveDiscoveryBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Selection is applied again on every resume.
        if (selectiveModeEnabled == true) {
            selectedId?.let {
                viewModel.setSelectedItem(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        registerObservers()
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so detaching it lets the destroyed list view
        // be released.
        binding.discoveryList.adapter = null
        super.onDestroyView()
    }

    private fun registerObservers() {
        // These collectors stop in onDestroyView and start again for each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.items.collect { items ->
                if (adapter.itemCount == 0) {
                    adapter.submitList(items)
                    if (selectiveModeEnabled == true) {
                        selectedId?.let {
                            viewModel.setSelectedItem(it)
                        }
                    }
                } else {
                    adapter.submitList(items)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading.collect {
                binding.loadingProgress.isVisible = it
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.error.collect {
                binding.retryButton.isVisible = it
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isEmpty.collect {
                binding.emptyStateText.isVisible = it
            }
        }
    }

    private fun setupViews() {
        with(binding) {
            discoveryList.adapter = adapter
            retryButton.setOnClickListener(::onRetryClick)
        }

    }

    private fun onRetryClick(view: View) {
        // Uses the same day as onCreate, or 0 when there are no arguments.
        viewModel.fetchDiscoveryContents(day ?: 0)
    }
}
