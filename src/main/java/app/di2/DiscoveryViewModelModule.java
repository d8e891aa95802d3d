/*
 * Binds three ViewModel classes into a map keyed by ViewModelKey, which DaggerDiscoveryComponent
 * builds into its class-to-provider map. It also maps ViewModelProvider.Factory to
 * LiveViewModelFactory.
 */
package app.di2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cylara.core.base.ViewModelKey;

import org.jetbrains.annotations.NotNull;

import live.presentation.player.LiveDetailViewModel;
import app.live.banner.LiveDiscoveryHomeViewModel;
import app.discovery.LiveDiscoveryViewModel;

@dagger.Module
public abstract class DiscoveryViewModelModule {

    /**
     * Only the key and the parameter type decide this binding; the method name plays no part. Here
     * the key and the parameter are both LiveDetailViewModel.
     */
    @dagger.Binds
    @ViewModelKey(value = LiveDetailViewModel.class)
    @dagger.multibindings.IntoMap
    @NotNull()
    public abstract ViewModel bindDiscoveryHomeViewModel(@NotNull()
    LiveDetailViewModel discoveryHomeViewModel);

    @dagger.Binds
    @ViewModelKey(value = LiveDiscoveryHomeViewModel.class)
    @dagger.multibindings.IntoMap
    @NotNull()
    public abstract ViewModel bindDiscoveryDetailViewModel(@NotNull()
    LiveDiscoveryHomeViewModel liveDiscoveryDetailViewModel);

    /**
     * Each key must be unique within the map, or Dagger reports a duplicate map key for the
     * component.
     */
    @dagger.Binds
    @ViewModelKey(value = LiveDiscoveryViewModel.class)
    @dagger.multibindings.IntoMap
    @NotNull()
    public abstract ViewModel bindDiscoveryViewModel(@NotNull()
    LiveDiscoveryViewModel liveDiscoveryViewModel);

    /**
     * Lets callers ask for a ViewModelProvider.Factory while LiveViewModelFactory does the work.
     */
    @dagger.Binds
    @NotNull()
    public abstract ViewModelProvider.Factory bindViewModelFactory(@NotNull()
    LiveViewModelFactory daggerFactory);

    public DiscoveryViewModelModule() {
        super();
    }
}
