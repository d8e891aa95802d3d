/*
 * Serves as the TabLayoutMediator strategy and passes every tab and its position to a static
 * handler on the home adapter's slider view holder.
 */
package aod.home.adapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public TabConfigurator() {
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        AodHomeAdapter.SliderViewHolder.onTabLayoutSelected(tab, i);
    }

    public TabConfigurator(int i) {
    }
}
