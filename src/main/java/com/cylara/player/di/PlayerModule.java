/*
 * Dagger bindings that map qualified AdvancedPlayer requests to concrete players. The video and
 * music qualifiers resolve to PlayerHuawei, and the ExoPlayer and live-discovery qualifiers
 * resolve to PlayerExo.
 */
package com.cylara.player.di;

import dagger.Binds;
import dagger.Module;

import app.player.AdvancedPlayer;

import player.PlayerExo;
import player.PlayerHuawei;

import com.cylara.player.di.quialifier.ExoVideoPlayerQualifier;
import com.cylara.player.di.quialifier.LiveDiscoveryQualifier;
import com.cylara.player.di.quialifier.MusicPlayerQualifier;
import com.cylara.player.di.quialifier.VideoPlayerQualifier;

import org.jetbrains.annotations.NotNull;

@Module
public abstract class PlayerModule {


    @Binds
    public abstract @NotNull @VideoPlayerQualifier AdvancedPlayer provideVideoPlayer(@NotNull PlayerHuawei playerHuawei);

    @Binds
    public abstract @NotNull @ExoVideoPlayerQualifier AdvancedPlayer provideExoVideoPlayer(@NotNull PlayerExo playerExo);



    @Binds
    public abstract @NotNull @LiveDiscoveryQualifier AdvancedPlayer provideLiveDiscoveryPlayer(@NotNull PlayerExo playerExo);

    /**
     * The only scoped binding here: within one PlayerScope component every music-player request
     * returns the same PlayerHuawei, while the other bindings build new players.
     */
    @Binds
    @PlayerScope
    @MusicPlayerQualifier
    public abstract @NotNull AdvancedPlayer provideMusicPlayer(@NotNull PlayerHuawei playerHuawei);

}
