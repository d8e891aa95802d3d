/*
 * Sets up the gamification home: a tabbed pager of games and rewards, the history link and the
 * user's points. Points come from the view model's point LiveData, observed here before fetchPoint
 * starts the request; only a success updates the score.
 */
package com.cylara.gamification.home

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.config2.DeepLinkBuilder
import app.gamification.databinding.GamificationHomeBinding
import app.gamification2.GamificationTabListener
import app.gamification2.HomeViewModel
import app.viewmodel.GamificationComponentHolder
import app.viewmodel.GamificationViewModelFactory
import com.cylara.gamification.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import network.result.Result

/**
 * The gamification home: the user's points, a history button, and the tabs "earn points" (games)
 * and "get prize" (rewards).
 */
class GamificationHomeFragment : Fragment(R.layout.fragment_gamification_home) {

    @Inject
    @JvmField
    var viewModelFactory: GamificationViewModelFactory? = null

    /**
     * The factory is nullable and injected in onAttach. The view model is first read in
     * onViewCreated, after injection, so the non-null assertion holds.
     */
    private val viewModel: HomeViewModel by viewModels { viewModelFactory!! }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        GamificationComponentHolder.gamificationComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = GamificationHomeBinding.bind(view)
        binding.viewpager.adapter = HomePagerAdapter(this)
        TabLayoutMediator(binding.tabLayout, binding.viewpager, GamificationTabListener()).attach()
        binding.txtMyPoint.setText(R.string.gamification_my_points)
        binding.history.setText(R.string.gamification_history)
        binding.history.setOnClickListener {
            findNavController().navigate(Uri.parse(DeepLinkBuilder.pointHistoryLink()))
        }
        // Failures are ignored here; the score keeps its last text.
        viewModel.point.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) binding.scoreTextView.text = result.value.point.toString()
        }
        viewModel.fetchPoint()
    }

    companion object {
        @JvmStatic
        fun configureTab(tab: TabLayout.Tab, position: Int) {
            tab.text = HomePagerAdapter.getTitle(position)
        }
    }
}
