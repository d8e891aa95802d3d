/*
 * Shows the winners list of one game, identified by the "id" argument. The view model's winners
 * LiveData feeds a WinnerAdapter on success and a toast on failure; the fetch starts once the
 * observer is in place.
 */
package com.cylara.gamification.winners

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.core.util.showToast
import app.gamification.databinding.WinnersBinding
import app.gamification.di.WinnerAdapter
import app.gamification.di.WinnersViewModel
import app.viewmodel.GamificationComponentHolder
import app.viewmodel.GamificationViewModelFactory
import com.cylara.gamification.R
import javax.inject.Inject
import network.result.Result

/** The winners of one game (argument "id"). */
class WinnersFragment : Fragment(R.layout.fragment_winners) {

    @Inject
    lateinit var viewModelFactory: GamificationViewModelFactory

    private val viewModel: WinnersViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injected in onCreate, before the viewModels delegate is first read in onViewCreated.
        GamificationComponentHolder.gamificationComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = WinnersBinding.bind(view)
        // A new adapter is made for each view, so a recreated view starts empty until the winners
        // arrive again.
        val adapter = WinnerAdapter()
        binding.winnersList.adapter = adapter
        binding.imgBack.setOnClickListener { findNavController().navigateUp() }
        viewModel.winners.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) adapter.submitList(result.value)
            if (result is Result.Failure) showToast(result.error.message)
        }
        viewModel.fetchWinnersList(arguments?.getString("id").orEmpty())
    }
}
