/*
 * Supplies a ViewPager2 with seven LiveDiscoveryFragment pages, each built from its page index
 * plus the shared category and header flag.
 */
package app.live.banner

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.discovery.LiveDiscoveryFragment

class DiscoveryPagerAdapter(
    fragment: Fragment,
    val category: String? = null,
    val showHeader: Boolean = false,
) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        // Fixed page count, so createFragment receives positions 0 through 6.
        return 7
    }

    override fun createFragment(position: Int): Fragment {
        return LiveDiscoveryFragment.newInstance(position, category, showHeader)
    }

    companion object {
        fun getLabel(position: Int): String {
            return "امروز"
        }
    }
}
