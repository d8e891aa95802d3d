package app.splash.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cylara.core.base.ViewModelKey;

import org.jetbrains.annotations.NotNull;

import splash.SplashViewModel;
import splash.SplashViewModelFactory;

/**
 * Bindings for the splash view-model factory and for the SplashViewModel entry in the factory's
 * map.
 */
@O9.h_2
@sa.b_2
public abstract class SplashViewModelModule {

    @O9.a_2
    @NotNull
    public abstract ViewModelProvider.Factory bindViewModelFactory(@NotNull SplashViewModelFactory factory);


    /**
     * The ViewModelKey is the key under which SplashViewModel's provider is found in that map.
     */
    @O9.a_2
    @xa.d_2
    @ViewModelKey(SplashViewModel.class)
    @NotNull
    public abstract ViewModel bindSplashViewModel(@NotNull SplashViewModel viewModel);

}
