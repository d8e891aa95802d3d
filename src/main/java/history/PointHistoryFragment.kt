/*
 * Shows the points history by binding a HistoryAdapter to the list and observing
 * HistoryViewModel's result LiveData for as long as the view lives. The view model comes from the
 * GamificationViewModelFactory injected in onCreate, so injection has to run before viewModel is
 * first read.
 */
package history

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.core.util.showToast
import app.gamification.databinding.HistoryBinding
import app.viewmodel.GamificationComponentHolder
import app.viewmodel.GamificationViewModelFactory
import com.cylara.gamification.R
import javax.inject.Inject
import network.result.Result

/** The user's points history: each row what was earned or spent, when and why. */
class PointHistoryFragment : Fragment(R.layout.fragment_history) {

    @Inject
    lateinit var viewModelFactory: GamificationViewModelFactory

    private val viewModel: HistoryViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GamificationComponentHolder.gamificationComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = HistoryBinding.bind(view)
        val adapter = HistoryAdapter()
        binding.historyList.adapter = adapter
        binding.imgBack.setOnClickListener { findNavController().navigateUp() }
        // A Success replaces the list with its value. A Failure only shows a toast with the error
        // message and leaves the rows already shown, and other results change nothing.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) adapter.submitList(result.value)
            if (result is Result.Failure) showToast(result.error.message)
        }
    }
}
