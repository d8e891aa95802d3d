/*
 * Feeds a TabLayoutMediator its tab setup by forwarding each tab and its position to
 * LiveDiscoveryHomeFragment's static onTabConfigure.
 */
package app.live.banner;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.cylara.live.presentation.discoveryHome.LiveDiscoveryHomeFragment;

public final class LiveDiscoveryTabListener implements TabLayoutMediator.TabConfigurationStrategy {
    public LiveDiscoveryTabListener() {
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // The class holds no state, so the fragment's static method alone decides each tab's
        // appearance.
        LiveDiscoveryHomeFragment.onTabConfigure(tab, position);
    }
}
