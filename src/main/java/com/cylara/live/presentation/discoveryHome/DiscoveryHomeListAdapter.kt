/*
 * Gives ViewPager2 a fixed set of seven pages. Each page is a LiveDiscoveryFragment built from its
 * position plus the selected id and the mode flag held by the adapter, so every page shares those
 * two settings.
 */
package com.cylara.live.presentation.discoveryHome

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cylara.live.presentation.discovery.LiveDiscoveryFragment

class DiscoveryHomeListAdapter(
        fragment: Fragment,
        private val selectedItemId: String? = null,
        private val isSelectiveModeEnable: Boolean
) : FragmentStateAdapter(fragment) {
    /**
     * The count is fixed, so createFragment only ever receives positions 0 to 6.
     */
    override fun getItemCount(): Int = 7
    override fun createFragment(position: Int): Fragment {
        return LiveDiscoveryFragment.newInstance(
            position,
            selectedItemId,
            isSelectiveModeEnable = isSelectiveModeEnable
        )
    }

    companion object {
        // Every page shares the same title
        fun getTitle(position: Int): String {
            // The position is ignored, and the same literal is returned for every index.
            return "امروز"
        }
    }
}
