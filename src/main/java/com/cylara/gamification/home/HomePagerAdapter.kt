/*
 * Supplies a two-page ViewPager2: position 0 is the game list, and any other position is the
 * reward list.
 */
package com.cylara.gamification.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.gamelist.GameListFragment
import gamification.reward.RewardListFragment

class HomePagerAdapter(fm: Fragment) : FragmentStateAdapter(fm) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        if (position == 0)
            return GameListFragment()
        return RewardListFragment()
    }

    companion object {

        /**
         * Uses the same rule as createFragment, so position 0 gets the first fixed title and every
         * other position gets the second.
         */
        fun getTitle(position: Int): String {
            return if (position == 0) {
                "کسب امتیاز"
            } else {
                "دریافت جایزه"
            }

        }

    }
}
