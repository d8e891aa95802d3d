/*
 * Provides one ViewPager2 page per tab entry in data, so the page count equals the list size.
 * Subclasses choose which packages fragment to build from each tab's data through
 * createTabFragment.
 */
package app.payment.inject

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cylara.payment.domain.model.AvailableProductTabsData
import com.cylara.payment.presentation.packages.PackagesFragment

abstract class PackageTabsAdapter(
    val data: List<AvailableProductTabsData>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return data.size
    }

    override fun createFragment(position: Int): Fragment {
        return createTabFragment(data[position])
    }

    abstract fun createTabFragment(tabsData: AvailableProductTabsData): PackagesFragment
}
