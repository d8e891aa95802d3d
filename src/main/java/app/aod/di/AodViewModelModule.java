/*
 * Binds ViewModelFactory as the ViewModelProvider.Factory and registers four AOD view models in a
 * map keyed by their class. The factory can then look up a view model by the class it is asked
 * for.
 */
package app.aod.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import aod.home.AodHomeViewModel;
import aod.viewmodel.AodDetailViewModel;
import aod.viewmodel.AodEpisodeViewModel;
import app.aod.viewmodel.AodListViewModel;
import viewmodel.ViewModelFactory;

import com.cylara.core.base.ViewModelKey;

import org.jetbrains.annotations.NotNull;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class AodViewModelModule {
    /**
     * Any request for ViewModelProvider.Factory in this graph receives the injected
     * ViewModelFactory.
     */
    @NotNull
    @Binds
    public abstract ViewModelProvider.Factory bindViewModelFactory(@NotNull ViewModelFactory factory);

    @NotNull
    @Binds
    @IntoMap
    @ViewModelKey(AodDetailViewModel.class)
    public abstract ViewModel bindAodDetailViewModel(@NotNull AodDetailViewModel viewModel);

    @NotNull
    @Binds
    @IntoMap
    @ViewModelKey(AodListViewModel.class)
    public abstract ViewModel bindAodListViewModel(@NotNull AodListViewModel viewModel);

    @NotNull
    @Binds
    @IntoMap
    @ViewModelKey(AodHomeViewModel.class)
    public abstract ViewModel bindAodHomeViewModel(@NotNull AodHomeViewModel viewModel);

    @NotNull
    @Binds
    @IntoMap
    @ViewModelKey(AodEpisodeViewModel.class)
    public abstract ViewModel bindAodEpisodeViewModel(@NotNull AodEpisodeViewModel viewModel);
}
