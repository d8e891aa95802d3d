/*
 * Binds SplashViewModelFactory as the ViewModelProvider.Factory and adds SplashViewModel to the
 * view-model map under its own class key. That map is the one the splash component passes to
 * SplashViewModelFactory.
 */
package app.splash.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cylara.core.base.ViewModelKey;

import org.jetbrains.annotations.NotNull;

import splash.SplashViewModel;
import splash.SplashViewModelFactory;

@dagger.Module
@dagger.hilt.migration.DisableInstallInCheck
public abstract class SplashViewModelModule {

    @dagger.Binds
    @NotNull
    public abstract ViewModelProvider.Factory bindViewModelFactory(@NotNull SplashViewModelFactory factory);


    /**
     * Dagger rejects two map bindings with the same key, so each view-model class can be bound
     * into this map only once.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @ViewModelKey(SplashViewModel.class)
    @NotNull
    public abstract ViewModel bindSplashViewModel(@NotNull SplashViewModel viewModel);

}
