/*
 * Declares a Dagger component that builds the VOD object graph from its data, domain and
 * presentation modules and takes further bindings from the PlayerComponent it depends on. A caller
 * passes the PlayerComponent to the Builder and then calls build. Each inject method then fills
 * the @Inject fields of one screen, such as the view-model factory that CategoryListView and
 * VodCrewDetailView read.
 */
package com.cylara.vod.di;

import com.cylara.player.di.PlayerComponent;
import com.cylara.vod.presentation.category.CategoryListView;
import com.cylara.vod.presentation.detail.VodCrewDetailView;
import com.cylara.vod.presentation.detail.VodDetailView;
import com.cylara.vod.presentation.home.VodHomeView;
import com.cylara.vod.presentation.list.VodFilterView;
import com.cylara.vod.presentation.list.VodListView;
import com.cylara.vod.presentation.player.VODPlayerActivity;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

import episodes.EpisodeListFragment;
import vod.genre.result.GenreResultListView;

/**
 * The VOD graph (DaggerVodComponent): data, domain and view-model modules over the player's component.
 */
@Component(
        modules = {VodDataModule.class, VodDomainModule.class, VodPresentationModule.class},
        dependencies = PlayerComponent.class
)
public interface VodComponent {

    @Component.Builder
    interface Builder {
        /**
         * Required, because the component depends on PlayerComponent and Dagger's build throws if
         * it was never set.
         */
        @NotNull
        Builder playerComponent(@NotNull PlayerComponent playerComponent);

        @NotNull
        VodComponent build();
    }

    // Screens call this from onCreate, before their view model is first read.
    void inject(@NotNull VodHomeView vodHomeView);

    void inject(@NotNull VodListView vodListView);

    void inject(@NotNull VodFilterView vodFilterView);

    void inject(@NotNull VodDetailView vodDetailView);

    void inject(@NotNull GenreResultListView genreResultListView);

    void inject(@NotNull VODPlayerActivity vodPlayerActivity);

    void inject(@NotNull EpisodeListFragment episodeListFragment);

    void inject(@NotNull VodCrewDetailView vodCrewDetailView);

    void inject(@NotNull CategoryListView categoryListView);
}
