/*
 * Feeds a ViewPager2 one list page per question group and supplies each page's tab title from the
 * same list.
 */
package com.cylara.gamification.questionlist

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import questiongroup.QuestionGroup

class FootballListAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    /**
     * Indexed by position for both the pages and the tab titles.
     */
    var items: List<QuestionGroup> =  emptyList()

    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment {
        return FootballListFragment.create(items[position].questions)
    }

    fun getTabTitle(position: Int) = items[position].title
}
