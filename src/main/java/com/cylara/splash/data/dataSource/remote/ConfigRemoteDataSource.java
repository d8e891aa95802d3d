/*
 * Remote contract: config() yields one ConfigEntity through an RxJava Single, and syncFcmToken
 * sends a non-null token without returning anything.
 */
package com.cylara.splash.data.dataSource.remote;

import com.cylara.splash.data.entity.ConfigEntity;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface ConfigRemoteDataSource {

    @NotNull
    Single<ConfigEntity> config ();

    void syncFcmToken (@NotNull String token);

}
