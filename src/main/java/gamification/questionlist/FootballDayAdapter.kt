/*
 * Gives ViewPager2 one FootballListFragment per FootballDay in days, passing that day's items as
 * arguments; getTitleAt returns the title for the same position.
 */
package gamification.questionlist

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FootballDayAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var days: List<FootballDay> = emptyList()

    override fun getItemCount(): Int {
        return days.size
    }

    override fun createFragment(position: Int): Fragment {
        return FootballListFragment.newInstance(days[position].items)
    }

    fun getTitleAt(position: Int):String{
        return days[position].title
    }
}
