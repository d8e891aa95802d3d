/*
 * Declares the discovery injector. It depends on a PlayerComponent for player objects, takes
 * ViewModel bindings from DiscoveryViewModelModule and network bindings from NetworkModule, and
 * fills three fragment types.
 */
package app.di2;

import app.discovery.LiveDiscoveryFragment;
import com.cylara.live.presentation.discoveryHome.LiveDiscoveryHomeFragment;
import com.cylara.live.presentation.player.LiveDetailFragment;
import com.cylara.player.di.PlayerComponent;

@dagger.Component(dependencies = {PlayerComponent.class}, modules = {DiscoveryViewModelModule.class, NetworkModule.class})
@DiscoveryScope
public abstract interface DiscoveryComponent {

    public abstract void inject(@org.jetbrains.annotations.NotNull()
    LiveDiscoveryFragment liveDiscoveryView);

    public abstract void inject(@org.jetbrains.annotations.NotNull()
    LiveDiscoveryHomeFragment liveDiscoveryHomeView);

    public abstract void inject(@org.jetbrains.annotations.NotNull()
    LiveDetailFragment liveDetailFragmentView);

    // Only PlayerComponent must be supplied. DaggerDiscoveryComponent's builder creates
    // NetworkModule itself, as a new instance on each build().
    @dagger.Component.Builder
    public static abstract interface Builder {

        @org.jetbrains.annotations.NotNull()
        public abstract DiscoveryComponent build();

        @org.jetbrains.annotations.NotNull()
        public abstract Builder playerComponent(@org.jetbrains.annotations.NotNull()
        PlayerComponent playerComponent);
    }
}
