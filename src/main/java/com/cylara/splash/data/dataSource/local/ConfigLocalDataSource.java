/*
 * Local cache for startup configuration: welcome slider images, the welcome image, contact
 * details, IPS and player settings, the endpoint choice and bitrate conditions. Most writes return
 * Single of Unit or Completable, so callers can chain them and receive errors through Rx.
 */
package com.cylara.splash.data.dataSource.local;

import com.cylara.core.entity.BitrateCondition;
import com.cylara.splash.data.entity.local.ConfigLocalEntity;
import com.cylara.splash.data.entity.local.IpsConfigLocalEntity;
import com.cylara.splash.data.entity.local.PlayerConfigLocalEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface ConfigLocalDataSource {

    @NotNull
    Single<Unit> cacheWelcomeSliderImage(final @NotNull List<String> data);

    @NotNull
    Single<Unit> cacheWelcomeImage(final @NotNull String data);

    @NotNull
    Single<Unit> cacheContactUs(final @NotNull ConfigLocalEntity data);

    @NotNull
    Single<Unit> ipsConfig(final @NotNull IpsConfigLocalEntity data);

    /**
     * Takes a plain int rather than an entity, and returns a Completable instead of a Single of
     * Unit.
     */
    @NotNull
    Completable updateEndpoint(final int data);

    @NotNull
    Single<Unit> playerConfig(final @NotNull PlayerConfigLocalEntity data);

    /**
     * Returns void, so unlike the other writes it cannot be chained in Rx; a failure can only
     * surface as a thrown exception.
     */
    void bitrateConfig(final @NotNull List<BitrateCondition> data);
}
