/*
 * Dagger bindings exposing PlayerViewModelFactory as the ViewModelProvider.Factory and registering
 * PlayerViewModel in the view-model map.
 */
package com.cylara.player.di;

import dagger.Binds;
import dagger.Module;

import player.PlayerViewModelFactory;

import player.presentation.play.PlayerViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cylara.core.base.ViewModelKey;

import org.jetbrains.annotations.NotNull;

import dagger.multibindings.IntoMap;

@Module
public abstract class PlayerPresentationModule {

    @Binds
    @NotNull
    public abstract ViewModelProvider.Factory bindViewModelFactory(@NotNull PlayerViewModelFactory factory);

    /**
     * IntoMap with ViewModelKey adds a PlayerViewModel.class entry to the map of view-model
     * providers handed to the factory.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PlayerViewModel.class)
    @NotNull
    public abstract ViewModel playerViewModel(@NotNull PlayerViewModel playerViewModel);
}
