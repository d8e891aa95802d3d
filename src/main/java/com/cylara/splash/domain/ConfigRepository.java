/*
 * Domain contract over configuration: a ConfigModel arrives as a Single, updateFcmToken takes no
 * argument and returns nothing, and an endpoint change by numeric id completes or fails as a
 * Completable.
 */
package com.cylara.splash.domain;

import com.cylara.splash.domain.model.ConfigModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface ConfigRepository {

    @NotNull
    Single<ConfigModel> fetchVersionConfig ();

    void updateFcmToken ();

    @NotNull
    Completable updateEndpoint (int endpointId);


}
