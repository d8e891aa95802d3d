/*
 * Lists football matches grouped by day in a tabbed pager. fetchFootballList fills the view
 * model's state. On success a new FootballDayAdapter gets the days, the tabs take their titles
 * from it, and the pager jumps to the day marked isToday; a failure shows a toast.
 */
package com.cylara.gamification.questionlist

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.config2.DeepLinkBuilder
import app.core.util.showToast
import app.gamification.GameType
import app.gamification.databinding.FragmentFootballHomeBinding
import app.viewmodel.GamificationComponentHolder
import app.viewmodel.GamificationViewModelFactory
import com.cylara.gamification.R
import com.google.android.material.tabs.TabLayoutMediator
import gamification.questionlist.FootballDayAdapter
import gamification.questionlist.FootballViewModel
import javax.inject.Inject
import network.result.Result

/** Football home: the matches in one tab per day (today first shown), and the user's football games. */
class FootballHomeFragment : Fragment(R.layout.fragment_football_home) {

    @Inject
    lateinit var viewModelFactory: GamificationViewModelFactory

    private val viewModel: FootballViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the viewModels delegate is first read in onViewCreated, so the lateinit
        // factory is set.
        GamificationComponentHolder.gamificationComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentFootballHomeBinding.bind(view)
        val pager = view.findViewById<ViewPager2>(R.id.viewpager)
        binding.imgBack.setOnClickListener { findNavController().navigateUp() }
        // The history link is built from the football game type's value.
        binding.txtMyGames.setOnClickListener {
            findNavController().navigate(Uri.parse(DeepLinkBuilder.historyLink(GameType.FOOTBALL.value)))
        }
        viewModel.state.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                // A new adapter and a new tab mediator are made on every success, so a repeated
                // result rebuilds all the tabs.
                val adapter = FootballDayAdapter(this)
                adapter.days = result.value
                pager.adapter = adapter
                TabLayoutMediator(binding.tabLayout, pager) { tab, position -> tab.text = adapter.getTitleAt(position) }.attach()
                // indexOfFirst gives -1 when no day has isToday; passing false makes the jump
                // without animation.
                pager.setCurrentItem(result.value.indexOfFirst { it.isToday }, false)
            }
            if (result is Result.Failure) showToast(result.error.message)
        }
        viewModel.fetchFootballList()
    }
}
