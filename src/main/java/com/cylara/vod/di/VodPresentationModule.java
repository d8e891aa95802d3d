package com.cylara.vod.di;

import app.vod.genre.CategoryListViewModel;

import vod.genre.result.GenreResultListViewModel;

import app.vod.di.VodDetailViewModel;

import app.vod.presentation.VodHomeViewModel;

import app.vod.inject.VodListViewModel;

import O9.h_2;

import vod.viewmodel.VodViewModelFactory;

import episodes.EpisodesViewModel;

import app.vod.di.VodEpisodeListViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cylara.core.base.ViewModelKey;

import O9.a_2;
import xa.d_2;

import org.jetbrains.annotations.NotNull;

/**
 * Maps each view model class to its binding so that VodViewModelFactory can look view models up by
 * class.
 */
@h_2
public abstract class VodPresentationModule {

    /**
     * Every ViewModelProvider.Factory request in this graph resolves to VodViewModelFactory.
     */
    @a_2
    @NotNull
    public abstract ViewModelProvider.Factory bindViewModelFactory(
            @NotNull VodViewModelFactory factory
    );

    /**
     * Each key class may appear only once in this module. Two methods sharing a key would collide
     * in the map.
     */
    @a_2
    @d_2
    @ViewModelKey(CategoryListViewModel.class)
    @NotNull
    public abstract ViewModel categoryListViewModel(
            @NotNull CategoryListViewModel viewModel
    );

    /**
     * The map key is EpisodesViewModel, whatever the method is called. Lookups go by class, never
     * by the method name.
     */
    @a_2
    @d_2
    @ViewModelKey(EpisodesViewModel.class)
    @NotNull
    public abstract ViewModel episodeListViewModel(
            @NotNull EpisodesViewModel viewModel
    );

    /**
     * This binding is keyed by VodEpisodeListViewModel, so it stays separate from the
     * EpisodesViewModel binding above despite the similar name.
     */
    @a_2
    @d_2
    @ViewModelKey(VodEpisodeListViewModel.class)
    @NotNull
    public abstract ViewModel episodeViewModel(
            @NotNull VodEpisodeListViewModel viewModel
    );

    @a_2
    @d_2
    @ViewModelKey(GenreResultListViewModel.class)
    @NotNull
    public abstract ViewModel genreResultListViewModel(
            @NotNull GenreResultListViewModel viewModel
    );

    @a_2
    @d_2
    @ViewModelKey(VodDetailViewModel.class)
    @NotNull
    public abstract ViewModel vodDetailViewModel(
            @NotNull VodDetailViewModel viewModel
    );

    @a_2
    @d_2
    @ViewModelKey(VodHomeViewModel.class)
    @NotNull
    public abstract ViewModel vodHomeViewModel(
            @NotNull VodHomeViewModel viewModel
    );

    @a_2
    @d_2
    @ViewModelKey(VodListViewModel.class)
    @NotNull
    public abstract ViewModel vodListViewModel(
            @NotNull VodListViewModel viewModel
    );

}
