package app.di2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cylara.core.base.ViewModelKey;

import org.jetbrains.annotations.NotNull;

import live.presentation.player.LiveDetailViewModel;
import app.live.banner.LiveDiscoveryHomeViewModel;
import app.discovery.LiveDiscoveryViewModel;

/**
 * Abstract binding module. Each method maps a view model class to its key, and the map in
 * DaggerDiscoveryComponent lists the same three classes.
 */
@O9.h_2
public abstract class DiscoveryViewModelModule {

    @O9.a_2
    @ViewModelKey(value = LiveDetailViewModel.class)
    @xa.d_2
    @NotNull()
    public abstract ViewModel bindDiscoveryHomeViewModel(@NotNull()
    LiveDetailViewModel discoveryHomeViewModel);

    @O9.a_2
    @ViewModelKey(value = LiveDiscoveryHomeViewModel.class)
    @xa.d_2
    @NotNull()
    public abstract ViewModel bindDiscoveryDetailViewModel(@NotNull()
    LiveDiscoveryHomeViewModel liveDiscoveryDetailViewModel);

    @O9.a_2
    @ViewModelKey(value = LiveDiscoveryViewModel.class)
    @xa.d_2
    @NotNull()
    public abstract ViewModel bindDiscoveryViewModel(@NotNull()
    LiveDiscoveryViewModel liveDiscoveryViewModel);

    /**
     * Lets callers ask for a ViewModelProvider.Factory while DaggerViewModelFactory does the work.
     */
    @O9.a_2
    @NotNull()
    public abstract ViewModelProvider.Factory bindViewModelFactory(@NotNull()
    DaggerViewModelFactory daggerFactory);

    public DiscoveryViewModelModule() {
        super();
    }
}
