/*
 * Tab setup callback for a TabLayoutMediator that hands each tab and its position to the static
 * GamificationHomeFragment.configureTab, keeping no state of its own.
 */
package app.gamification2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.cylara.gamification.home.GamificationHomeFragment;

public final class GamificationTabListener implements TabLayoutMediator.TabConfigurationStrategy {
    public GamificationTabListener() {
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        GamificationHomeFragment.configureTab(tab, position);
    }

    public GamificationTabListener(int i) {
    }
}
