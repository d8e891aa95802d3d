/*
 * Holds one shared instance and builds a VodComponent wired to the player component obtained from
 * PlayerInjector.
 */
package com.cylara.vod.di;

import com.cylara.player.di.PlayerInjector;

import org.jetbrains.annotations.NotNull;

public final class VodInjector {
    @NotNull
    public static final VodInjector INSTANCE = new VodInjector();

    private VodInjector() {
    }

    /**
     * Each call builds a new component, and nothing here caches it.
     */
    @NotNull
    public static VodComponent vodComponent() {
        return DaggerVodComponent
                .builder()
                .playerComponent(PlayerInjector.INSTANCE.getPlayerComponent())
                .build();
    }
}
