/*
 * Wires the search screen to its view model. Typed text asks for suggestions. The editor's search
 * key, the search button, a suggestion or a recent chip all go through search(), which trims the
 * query, records it in lastQuery and starts the view model's search. Results, suggestions, recents
 * and the record and reminder outcomes arrive as view states through LiveData observers tied to
 * the view's lifecycle. lastQuery is the shared state that keeps suggestions hidden for the text
 * just searched, and it also feeds the "show more" link.
 */
package com.cylara.search.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.DeepLinks
import app.search.inject.SearchComponentFactory
import app.search.presentation.SearchViewModel
import app.search.presentation.SearchViewModelFactory
import com.google.android.material.chip.Chip
import com.cylara.core.base.ViewData
import com.cylara.core.base.ViewDataComplete
import com.cylara.core.base.ViewError
import com.cylara.player.di.PlayerInjector
import com.cylara.search.R
import com.cylara.search.databinding.SearchHomeViewBinding
import com.cylara.search.domain.model.ListViewType
import com.cylara.search.domain.model.SearchContentModel
import com.cylara.search.presentation.adapter.SearchHomeAdapter
import com.cylara.search.presentation.adapter.SearchSuggestionsAdapter
import player.PlayerViewModelFactory
import javax.inject.Inject

/**
 * The search tab: suggestions while typing, results grouped by kind, recent searches as chips, and
 * recording or reminders for coming live programmes.
 */
class SearchHomeView : Fragment() {

    @Inject
    lateinit var viewModelFactory: SearchViewModelFactory

    @Inject
    lateinit var playerViewModelFactory: PlayerViewModelFactory

    /**
     * Created lazily from viewModelFactory, so it can only be read after the injection in onCreate
     * has filled that field.
     */
    private val viewModel: SearchViewModel by viewModels { viewModelFactory }

    private lateinit var binding: SearchHomeViewBinding
    /**
     * Created with the fragment rather than the view, so the same adapter is attached again when
     * the view is recreated.
     */
    private val suggestionsAdapter = SearchSuggestionsAdapter()
    /**
     * The last trimmed query that was searched; it starts empty, so no text is treated as already
     * searched before the first search.
     */
    private var lastQuery = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view model is first read, because viewModelFactory is lateinit and
        // the lazy viewModels delegate uses it.
        SearchComponentFactory.builder().playerComponent(PlayerInjector.playerComponent).build().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchHomeViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val resultAdapter = SearchHomeAdapter(requireContext())
        resultAdapter.recyclerListener(itemListener)
        binding.searchHomeRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.searchHomeRecyclerView.adapter = resultAdapter
        binding.searchHomeSuggestionsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.searchHomeSuggestionsRecyclerView.adapter = suggestionsAdapter
        // Picking a suggestion searches it at once, which also hides the suggestion list.
        suggestionsAdapter.onClick = { search(it) }

        binding.searchTextInput.doAfterTextChanged { text ->
            val word = text?.toString().orEmpty()
            // search() calls setText, which fires this listener again. For example, after
            // searching "news" the text "news" equals lastQuery, so the list is hidden and no new
            // suggestion load starts. Blank text also hides the list.
            if (word.isBlank() || word == lastQuery) binding.searchHomeSuggestionsRecyclerView.isVisible = false
            else viewModel.loadSuggestions(word)
        }
        binding.searchTextInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(v.text.toString())
            // Returns true only for the search action, so the editor keeps its default handling of
            // other actions such as next or done.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        binding.searchAction.setOnClickListener { search(binding.searchTextInput.text.toString()) }

        viewModel.searchResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewData -> {
                    // Groups with no contents are dropped. If every group is empty, the result
                    // list is hidden and the not-found view is shown instead.
                    val found = state.data.filter { it.contents.isNotEmpty() }
                    resultAdapter.setItems(found)
                    // Any result, even an empty one, replaces the recent-search chips.
                    binding.recentSearchesContainer.isVisible = false
                    binding.resultContainer.isVisible = found.isNotEmpty()
                    binding.notfoundContainer.isVisible = found.isEmpty()
                }
                is ViewError -> {
                    // On an error the not-found view is shown, just as for an empty result.
                    binding.resultContainer.isVisible = false
                    binding.notfoundContainer.isVisible = true
                }
                else -> {}
            }
        }
        viewModel.suggestions.observe(viewLifecycleOwner) { state ->
            if (state is ViewData) {
                suggestionsAdapter.setSuggestions(state.data)
                // A suggestion reply can arrive after a search has been made. The list stays
                // hidden when the field's text already equals lastQuery, and also when there are
                // no suggestions.
                binding.searchHomeSuggestionsRecyclerView.isVisible =
                    state.data.isNotEmpty() && binding.searchTextInput.text.toString() != lastQuery
            }
        }
        viewModel.recentSearches.observe(viewLifecycleOwner) { state ->
            if (state is ViewData) showRecents(state.data)
        }
        // After a keyword is added or cleared, the recent searches are loaded again so the chips
        // match the stored list.
        viewModel.addRecentResult.observe(viewLifecycleOwner) { if (it is ViewDataComplete) viewModel.loadRecentSearches() }
        viewModel.clearRecentResult.observe(viewLifecycleOwner) { if (it is ViewDataComplete) viewModel.loadRecentSearches() }
        // Both the ViewData and the ViewError checks run for each state, but at most one of them
        // matches, so at most one toast shows.
        viewModel.addRecordResult.observe(viewLifecycleOwner) { state ->
            if (state is ViewData) toast(getString(R.string.search_record_added))
            if (state is ViewError) toast(state.message)
        }
        viewModel.addReminderResult.observe(viewLifecycleOwner) { state ->
            if (state is ViewData) toast(getString(R.string.search_reminder_added))
            if (state is ViewError) toast(state.message)
        }
        // Loads the recent searches once each time the view is created; after that, the add and
        // clear observers above keep the chips current.
        viewModel.loadRecentSearches()
    }

    /** An empty query does not search. */
    private fun search(word: String) {
        // Trimming means "  news " searches and is remembered as "news", and text made only of
        // spaces searches nothing.
        val query = word.trim()
        if (query.isEmpty()) return
        // Set before setText below, so that the text listener sees the query as already searched
        // and does not load suggestions for it.
        lastQuery = query
        // Only replaces the text when it differs, because each setText fires the text listener
        // again and moves the cursor.
        if (binding.searchTextInput.text.toString() != query) binding.searchTextInput.setText(query)
        binding.searchHomeSuggestionsRecyclerView.isVisible = false
        viewModel.search(query)
    }

    private fun showRecents(recents: List<String>) {
        // Every emission rebuilds the chip group from scratch, so no chip is left from an older
        // list.
        binding.recentsChipsGroup.removeAllViews()
        recents.forEach { keyword ->
            binding.recentsChipsGroup.addView(Chip(requireContext()).apply {
                text = keyword
                isCloseIconVisible = true
                setOnClickListener { search(keyword) }
                // Closing a chip asks the view model to clear that keyword; the chip goes away
                // only when the reload after clearRecentResult rebuilds the group.
                setOnCloseIconClickListener { viewModel.clearRecent(keyword) }
            })
        }
    }

    private val itemListener = object : SearchHomeAdapter.ItemEventListener {
        override fun onContentClick(content: SearchContentModel, view: View) {
            // Content with a non-empty channelId opens its channel link; any other content opens
            // the VOD details for its id.
            val link = if (content.channelId.isNotEmpty()) DeepLinks.channelLink(content.channelId)
            else DeepLinks.vodDetails(content.id)
            findNavController().navigate(link.toUri())
        }

        override fun onShowMoreClick(id: String, listType: ListViewType, title: String) {
            // Builds the link from lastQuery, the query that was searched, not the text now in the
            // field; listType is not used in the link.
            findNavController().navigate(DeepLinks.searchMoreLink(lastQuery, id, "VOD_SEARCH_LIST", title).toUri())
        }

        /** A coming programme: record it or be reminded of it. */
        override fun onContentLongClick(content: SearchContentModel, view: View) {
            PopupMenu(requireContext(), view).apply {
                // Each menu item returns true, which marks the click as handled.
                menu.add(R.string.search_record).setOnMenuItemClickListener {
                    // The channel number goes first and the content id second, the same order the
                    // pair in the add-record use case passes to the repository.
                    viewModel.addRecord(content.channelNo, content.id)
                    true
                }
                menu.add(R.string.search_reminder).setOnMenuItemClickListener {
                    viewModel.addReminder(content.id)
                    true
                }
            }.show()
        }
    }

    /**
     * A short toast in the fragment's context; it needs the fragment to be attached when called.
     */
    private fun toast(text: String) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
}
