/*
 * Supplies two history pages, each a GameHistoryListFragment for game type value position plus
 * one; a page's title depends on whether that value equals the football type's.
 */
package app.gamehistory

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.gamification.GameType

class GameHistoryPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    // Page positions map to game type values starting at 1
    override fun createFragment(position: Int): Fragment {
        return GameHistoryListFragment.create(position + 1)
    }

    fun getPageTitle(position: Int): String {
        return if (position + 1 == GameType.FOOTBALL.value.toInt()) "فوتبال" else "سوال و جواب"
    }
}
