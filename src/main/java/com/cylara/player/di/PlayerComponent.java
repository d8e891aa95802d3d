/*
 * Dagger component, bound to PlayerScope, that builds the player graph from three modules. It
 * exposes the repository, the view-model factory and view model, and four AdvancedPlayer
 * instances. Because all four players share one type, only their qualifier annotations tell them
 * apart. Each accessor's qualifier must match a binding in a module, or Dagger fails at build
 * time. The nested Builder has no setters, so build takes no external input.
 */
package com.cylara.player.di;

import dagger.Component;

import player.PlayerViewModelFactory;

import app.player.AdvancedPlayer;

import com.cylara.player.di.quialifier.ExoVideoPlayerQualifier;
import com.cylara.player.di.quialifier.LiveDiscoveryQualifier;
import com.cylara.player.di.quialifier.MusicPlayerQualifier;
import com.cylara.player.di.quialifier.VideoPlayerQualifier;
import com.cylara.player.domain.PlayerRepository;
import com.cylara.player.presentation.MusicPlayerService;

import org.jetbrains.annotations.NotNull;

import player.presentation.play.PlayerViewModel;

/**
 * A comprehensive list of player which would be provide.
 *
 * @property exposeVideoPlayer player which would be used for video.
 * @property exposeMusicPlayer player which would be used for music.
 */
@PlayerScope
@Component(modules = {PlayerDataModule.class, PlayerPresentationModule.class, PlayerModule.class})
public interface PlayerComponent {
    @NotNull
    PlayerRepository exposePlayerRepository();

    @NotNull
    PlayerViewModelFactory exposeViewModelFactory();

    @NotNull
    PlayerViewModel exposePlayerViewModel();

    @VideoPlayerQualifier
    @NotNull
    AdvancedPlayer exposeVideoPlayer();

    @MusicPlayerQualifier
    @NotNull
    AdvancedPlayer exposeMusicPlayer();

    @ExoVideoPlayerQualifier
    @NotNull
    AdvancedPlayer exposeExoVideoPlayer();

    @LiveDiscoveryQualifier
    @NotNull
    AdvancedPlayer exposeLiveDiscoveryPlayer();

    // Sets the injected members of the given service during this call; they are unset until it
    // runs.
    void inject(@NotNull MusicPlayerService musicPlayerService);

    @Component.Builder
    interface Builder {
        @NotNull
        PlayerComponent build();
    }
}
