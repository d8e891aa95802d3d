/*
 * Declares two Dagger bindings: SearchViewModel goes into a ViewModel map keyed by its class, and
 * SearchViewModelFactory is bound as the ViewModelProvider.Factory.
 */
package app.search.inject;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.search.presentation.SearchViewModel;
import app.search.presentation.SearchViewModelFactory;

import com.cylara.core.base.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@Module
public abstract class SearchViewModelModule {

    /**
     * This key matches the SearchViewModel.class entry that the component's viewModelMap builds.
     */
    @Binds
    @NotNull
    @IntoMap
    @ViewModelKey(SearchViewModel.class)
    public abstract ViewModel bindSearchViewModel(@NotNull SearchViewModel viewModel);

    @Binds
    @NotNull
    public abstract ViewModelProvider.Factory bindViewModelFactory(@NotNull SearchViewModelFactory factory);
}
