package com.huawei.phone.mqm.vod.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** The VOD detail pages (introduce, episodes, recommendations) in the phone's view pager. */
public class VodDetailFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public VodDetailFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /** Each page's own id: a detail reloaded with another title builds new pages, which the pager would otherwise take for the old ones. */
    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
