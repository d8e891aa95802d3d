/*
 * Declares Dagger bindings that expose VodViewModelFactory as the ViewModelProvider.Factory and
 * register seven ViewModel classes in a map keyed by class through ViewModelKey. Because the
 * methods are @Binds, Dagger supplies the argument instance itself instead of calling a body. Each
 * parameter type therefore needs its own injectable constructor or binding elsewhere in the graph.
 */
package com.cylara.vod.di;

import app.vod.genre.CategoryListViewModel;

import vod.genre.result.GenreResultListViewModel;

import app.vod.di.VodDetailViewModel;

import app.vod.presentation.VodHomeViewModel;

import app.vod.inject.VodListViewModel;

import dagger.Module;

import vod.viewmodel.VodViewModelFactory;

import episodes.EpisodesViewModel;

import app.vod.di.VodEpisodeListViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cylara.core.base.ViewModelKey;

import dagger.Binds;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@Module
public abstract class VodPresentationModule {

    /**
     * Any injection of ViewModelProvider.Factory from this graph receives the VodViewModelFactory
     * instance.
     */
    @Binds
    @NotNull
    public abstract ViewModelProvider.Factory bindViewModelFactory(
            @NotNull VodViewModelFactory factory
    );

    @Binds
    @IntoMap
    @ViewModelKey(CategoryListViewModel.class)
    @NotNull
    public abstract ViewModel categoryListViewModel(
            @NotNull CategoryListViewModel viewModel
    );

    /**
     * The entry is keyed by EpisodesViewModel, not by the method name, because entries are
     * identified by the class in ViewModelKey.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EpisodesViewModel.class)
    @NotNull
    public abstract ViewModel episodeListViewModel(
            @NotNull EpisodesViewModel viewModel
    );

    /**
     * VodEpisodeListViewModel is a separate key from EpisodesViewModel, so both entries sit in the
     * map at once.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VodEpisodeListViewModel.class)
    @NotNull
    public abstract ViewModel episodeViewModel(
            @NotNull VodEpisodeListViewModel viewModel
    );

    @Binds
    @IntoMap
    @ViewModelKey(GenreResultListViewModel.class)
    @NotNull
    public abstract ViewModel genreResultListViewModel(
            @NotNull GenreResultListViewModel viewModel
    );

    @Binds
    @IntoMap
    @ViewModelKey(VodDetailViewModel.class)
    @NotNull
    public abstract ViewModel vodDetailViewModel(
            @NotNull VodDetailViewModel viewModel
    );

    @Binds
    @IntoMap
    @ViewModelKey(VodHomeViewModel.class)
    @NotNull
    public abstract ViewModel vodHomeViewModel(
            @NotNull VodHomeViewModel viewModel
    );

    /**
     * The key class and the parameter type match in every entry, so a lookup by class yields an
     * instance of that same class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VodListViewModel.class)
    @NotNull
    public abstract ViewModel vodListViewModel(
            @NotNull VodListViewModel viewModel
    );

}
