/*
 * Pager adapter that overrides the createTabFragment hook of PackageTabsAdapter, so each tab's
 * data becomes a PackagesFragment built through newInstance.
 */
package com.cylara.payment.presentation.packages

import androidx.fragment.app.Fragment
import app.payment.inject.PackageTabsAdapter
import com.cylara.payment.domain.model.AvailableProductTabsData

class PackagesPagerAdapter(
    tabComponents: List<AvailableProductTabsData>,
    fragment: Fragment
) : PackageTabsAdapter(tabComponents, fragment) {

    override fun createTabFragment(availableProductTabsData: AvailableProductTabsData): PackagesFragment {
        return PackagesFragment.newInstance(availableProductTabsData)
    }
}
