/*
 * Lists the games of one group and opens a game's detail on tap. The group comes from the "id"
 * argument and keys the list fetch, the detail links and the history link. Results arrive through
 * the view model's questions LiveData, and an empty success shows the empty-state text.
 */
package com.cylara.gamification.questionlist

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.config2.DeepLinkBuilder
import app.core.util.showToast
import app.gamification.databinding.QuestionListBinding
import app.viewmodel.GamificationComponentHolder
import app.viewmodel.GamificationViewModelFactory
import com.cylara.gamification.R
import gamification.questionlist.FootballAdapter
import gamification.questionlist.QuestionListViewModel
import javax.inject.Inject
import network.result.Result

/** The games of one group (argument "id"); a tap opens the game's detail. */
class QuestionListFragment : Fragment(R.layout.fragment_question_list) {

    @Inject
    lateinit var viewModelFactory: GamificationViewModelFactory

    private val viewModel: QuestionListViewModel by viewModels { viewModelFactory }

    private val group get() = arguments?.getString("id").orEmpty()

    /**
     * Built once per fragment, lazily, so the same adapter is reattached when the view is
     * recreated; its click handler reads group at tap time.
     */
    private val adapter by lazy {
        FootballAdapter { findNavController().navigate(Uri.parse(DeepLinkBuilder.gameDetailLink(group, it.id))) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GamificationComponentHolder.gamificationComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = QuestionListBinding.bind(view)
        binding.questionList.adapter = adapter
        binding.imgBack.setOnClickListener { findNavController().navigateUp() }
        binding.txtMyGames.setOnClickListener { findNavController().navigate(Uri.parse(DeepLinkBuilder.historyLink(group))) }
        viewModel.questions.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                adapter.submitList(result.value)
                // The empty state is shown only for an empty list and hidden again once items
                // arrive.
                binding.txtEmptyState.isVisible = result.value.isEmpty()
            }
            // A failure leaves the previous list and empty state as they were and only shows a
            // toast.
            if (result is Result.Failure) showToast(result.error.message)
        }
        viewModel.fetchQuestionsList(group)
    }
}
