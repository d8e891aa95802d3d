package com.cylara.live.presentation.program

import com.google.android.material.tabs.TabLayout

/** Day tabs of the programme guide: a picked day loads that day's programmes. */
class DayTabListener(private val view: LiveProgramView) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = view.selectDay(tab.position)
    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
