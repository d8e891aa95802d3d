/*
 * Shows one game type's history of questions in a list, with loading, empty and retry states. The
 * game type value comes from the arguments set by create, is turned into a GameType and passed to
 * the view model on each resume. The view model's history LiveData, observed from onViewCreated,
 * drives the list and the visible state. setLoadingState and showErrorState switch the same views
 * between states, and tapping a row navigates to a deep link for that question. Injection in
 * onCreate must come before the view model is first read.
 */
package app.gamehistory

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.cylara.gamification.R
import app.gamification.databinding.FragmentGameListHistoryBinding
import app.gamification.databinding.NoDataLayoutBinding
import app.config2.DeepLinkBuilder
import app.gamification.GameType
import javax.inject.Inject
import app.game.model.QuestionListItem
import gamification.questionlist.FootballAdapter
import network.result.Result
import app.core.util.isUnauthorized
import app.core.util.showToast
import app.viewmodel.GamificationComponentHolder
import app.viewmodel.GamificationViewModelFactory

/**
 * gameId is a game type value, passed to GameType.fromValue as a string. It is kept in the
 * arguments, so a fragment the fragment manager recreates lists the same game type.
 */
class GameHistoryListFragment :
    Fragment(R.layout.fragment_game_list_history) {
    private val gameId get() = requireArguments().getInt("gameId")
    @Inject
    lateinit var viewModelFactory: GamificationViewModelFactory
    private lateinit var fragmentGameListHistoryBinding: FragmentGameListHistoryBinding
    private lateinit var noDataLayoutBinding: NoDataLayoutBinding
    /**
     * Created on first access, from onViewCreated or onResume, so the factory injected in onCreate
     * is already set; the view model is scoped to this fragment.
     */
    private val viewModel: GameHistoryViewModel by viewModels { viewModelFactory }
    private val adapter: FootballAdapter by lazy {
        FootballAdapter { item: QuestionListItem ->
            parentFragment?.let {
                it.findNavController()
                    .navigate(
                        Uri.parse(
                            DeepLinkBuilder.createDeepLink(
                                item.id,
                                GameType.fromValue(gameId.toString()).value, true
                            )
                        )
                    )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GamificationComponentHolder.instance.gamificationComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but the view model skips the request once it holds a success, so
        // only a first load or a retry after a failure reaches the data source.
        viewModel.fetchHistoryList(GameType.fromValue(gameId.toString()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentGameListHistoryBinding = FragmentGameListHistoryBinding.bind(view)
        noDataLayoutBinding = NoDataLayoutBinding.bind(fragmentGameListHistoryBinding.getRoot())
        fragmentGameListHistoryBinding.questionList.adapter = adapter
        // The list stays hidden behind the progress bar until a result arrives; an unauthorized
        // failure leaves it in this state.
        setLoadingState(true)
        viewModel.history.observe(viewLifecycleOwner) { result: Result<List<QuestionListItem>> ->
            if (result is Result.Success) {
                val list = result.value
                setLoadingState(false)
                fragmentGameListHistoryBinding.txtEmptyState.visibility = if (list.isEmpty()) VISIBLE else GONE
                // Items are shown in reverse of the order the data source returned, e.g. A, B, C
                // lists C first.
                adapter.submitList(list.reversed())
            }
            if (result is Result.Failure) {
                val error = result.error
                if (!isUnauthorized(error.status)) {
                    showErrorState()
                    showToast(error.message)
                }
            }
        }
    }

    private fun onRetryClicked(view: View) {
        setLoadingState(true)
        viewModel.fetchHistoryList(GameType.fromValue(gameId.toString()))
    }

    private fun setLoadingState(loading: Boolean) {
        fragmentGameListHistoryBinding.questionList.visibility = if (loading) GONE else VISIBLE
        noDataLayoutBinding.progressBar.visibility = if (loading) VISIBLE else GONE
        noDataLayoutBinding.retryButton.visibility = GONE
    }

    private fun showErrorState() {
        fragmentGameListHistoryBinding.questionList.visibility = GONE
        noDataLayoutBinding.progressBar.visibility = GONE
        noDataLayoutBinding.retryButton.visibility = VISIBLE
        noDataLayoutBinding.retryButton.setOnClickListener { v -> onRetryClicked(v) }
    }

    companion object {
        fun create(gameId: Int): GameHistoryListFragment {
            return GameHistoryListFragment().apply { arguments = Bundle().apply { putInt("gameId", gameId) } }
        }
    }
}
