package com.cylara.user.home.domain;

import network.result.Result;

import com.cylara.user.home.data.entity.PlaylistEntity;
import com.cylara.user.home.domain.model.BaseUserContentModel;
import com.cylara.user.home.domain.model.ReminderModel;
import com.cylara.user.home.domain.model.UserContentModel;
import com.cylara.user.home.domain.model.UserSpaceModel;
import com.cylara.user.setting.domain.model.UserSubscriptionModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

public interface UserHomeRepository {

    @NotNull
    Single<UserSpaceModel> getSpace ();

    @NotNull
    Single<List<ReminderModel>> getReminders ();

    @NotNull
    Completable deleteReminder (@NotNull String id);

    @NotNull
    Single<List<UserSubscriptionModel>> getSubscriptions ();

    @NotNull
    Completable updateSubscribeStatus (
            @NotNull String vodId,
            boolean status
    );

    @NotNull
    Single<BaseUserContentModel> getFavorite ();

    /**
     * The ids are plain strings here, while the data-source call for the same details takes an
     * IdsEntity.
     */
    @NotNull
    Single<List<UserContentModel>> getFavoriteDetail(@NotNull List<String> data);

    @NotNull
    Single<BaseUserContentModel> getBookmarks ();

    @NotNull
    Single<List<UserContentModel>> getBookmarkDetail (@NotNull List<String> data);

    @NotNull
    Single<BaseUserContentModel> getPlaylist ();

    /**
     * Playlist details still yield data-layer PlaylistEntity objects rather than a domain model.
     */
    @NotNull
    Single<List<PlaylistEntity>> getPlaylistDetail (@NotNull List<String> data);

    @NotNull
    Completable deletePlayList (@NotNull String id);

    @Nullable
    Object getCopyrightStatus(
        @NotNull Continuation<? super Result<Boolean>> continuation
    );

   @NotNull
    Single<String> getPhoneNumber();





}
