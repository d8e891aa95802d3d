/*
 * Declares a single local logout operation that returns an RxJava Completable, which signals only
 * completion or failure.
 */
package com.cylara.user.setting.data.dataSource.local;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

public interface UserSettingLocalDataSource {
    @NotNull
    public abstract Completable logout();
}
