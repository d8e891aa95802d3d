/*
 * Hosts a ViewPager2 of game-history pages, with tab titles taken from the pager adapter. The game
 * type comes from the fragment arguments and only chooses which page is shown first. Dependencies
 * are injected in onCreate, before the view exists. A flag on the fragment instance keeps the
 * starting page from being applied again when the view is recreated. The back button navigates up.
 */
package com.cylara.gamification.gamehistory

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.gamification.GameType
import app.gamification.databinding.FragmentGameHistoryContainerBinding
import app.gamehistory.GameHistoryPagerAdapter
import app.viewmodel.GamificationComponentHolder
import app.viewmodel.GamificationViewModelFactory
import com.cylara.gamification.R
import androidx.navigation.fragment.findNavController
import javax.inject.Inject

class GameHistoryContainerFragment :
    Fragment(R.layout.fragment_game_history_container) {

    private val gameTypeLazy = lazy {
        // A missing argument or a null value both fall back to "1", and the lazy reads the
        // arguments only once per fragment instance.
        GameType.fromValue(arguments?.getString("type", "1") ?: "1")
    }

    val gameType: GameType get() = gameTypeLazy.value

    @Inject
    lateinit var viewModelFactory: GamificationViewModelFactory

    private lateinit var binding: FragmentGameHistoryContainerBinding
    /**
     * This flag lives on the fragment, not the view, so it outlives view recreation while the
     * fragment instance is kept.
     */
    private var initialPageSet = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills viewModelFactory, which must happen before any use of that field.
        GamificationComponentHolder.instance.gamificationComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentGameHistoryContainerBinding.bind(view)

        binding.imgBack.setOnClickListener { navigateBack(this,it) }

        val adapter = GameHistoryPagerAdapter(this)
        binding.viewpager.adapter = adapter

        // set initial page only on the first view creation of this fragment
        if (!initialPageSet) {
            initialPageSet = true
            // Types are numbered from 1 and pages from 0, so type "3" selects index 2; a
            // non-numeric value would throw here.
            val startIndex = (gameType.value.toInt() - 1)
            binding.viewpager.setCurrentItem(startIndex, false)
        }

        // The mediator calls bindTabTitle once per page position after attach links the tabs to
        // the pager.
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            bindTabTitle(adapter, tab, position)
        }.attach()
    }

    private fun bindTabTitle(adapter: GameHistoryPagerAdapter, tab: TabLayout.Tab, position: Int) {
        setTabTitle(adapter, tab, position)
    }

    private fun setTabTitle(
        adapter: GameHistoryPagerAdapter,
        tab: TabLayout.Tab,
        position: Int
    ) {
        tab.text = adapter.getPageTitle(position)
    }


    /**
     * The clicked view argument is not used; navigation goes through the fragment passed in.
     */
    private fun navigateBack(view: GameHistoryContainerFragment, it: View?) {
        view.findNavController().navigateUp()
    }


}
