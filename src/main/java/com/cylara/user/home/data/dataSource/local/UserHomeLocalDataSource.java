/*
 * Local cache contract that treats favorites and bookmarks the same way. Each has a write method
 * taking a BaseUserContentModel, a Single read of that same type, and a boolean needs-update
 * check. It also reads a phone number as a Single.
 */
package com.cylara.user.home.data.dataSource.local;

import com.cylara.user.home.domain.model.BaseUserContentModel;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface UserHomeLocalDataSource {

    void favoriteCacheData (@NotNull BaseUserContentModel body);

    @NotNull
    Single<BaseUserContentModel> getFavoriteList ();

    boolean favoriteCacheNeedUpdate ();

    void bookmarkCacheData (@NotNull BaseUserContentModel body);

    @NotNull
    Single<BaseUserContentModel> getBookMarkList ();

    @NotNull
    Single<String> getPhoneNumber();

    boolean bookmarkCacheNeedUpdate ();

}
