package com.cylara.user.home.data.dataSource.remote;

import network.result.Result;

import com.cylara.core.entity.RestResponseModel;
import com.cylara.user.home.data.entity.BaseUserContentEntity;
import com.cylara.user.home.data.entity.CopyRightStatusResponse;
import com.cylara.user.home.data.entity.IdsEntity;
import com.cylara.user.home.data.entity.PlaylistResultEntity;
import com.cylara.user.home.data.entity.ReminderEntity;
import com.cylara.user.home.data.entity.UserContentEntity;
import com.cylara.user.home.data.entity.UserSpaceEntity;
import com.cylara.user.home.data.entity.UserSubscriptionEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

public interface UserHomeRemoteDataSource {

    @NotNull
    Single<RestResponseModel<UserSpaceEntity>> getUserSpace ();

    @NotNull
    Single<RestResponseModel<List<ReminderEntity>>> getReminders ();

    @NotNull
    Completable deleteReminder (@NotNull String id);

    @NotNull
    Single<RestResponseModel<List<UserSubscriptionEntity>>> getSubscriptionList ();

    @NotNull
    Completable updateSubscribeStatus (
            @NotNull String vodId,
            boolean status
    );

    @NotNull
    Single<RestResponseModel<BaseUserContentEntity>> getFavoriteList ();

    /**
     * The ids to expand arrive wrapped in an IdsEntity, whereas the repository's matching method
     * takes a plain List<String>.
     */
    @NotNull
    Single<RestResponseModel<List<UserContentEntity>>> getFavoriteDetail(
        @NotNull IdsEntity data
    );

    @NotNull
    Single<RestResponseModel<BaseUserContentEntity>> getPlaylist ();

    /**
     * Playlist details come back as one PlaylistResultEntity rather than the list of
     * UserContentEntity that favorites and bookmarks return.
     */
    @NotNull
    Single<RestResponseModel<PlaylistResultEntity>> getPlaylistDetail (@NotNull IdsEntity data);

    @NotNull
    Completable deletePlayList (@NotNull String id);

    @NotNull
    Single<RestResponseModel<BaseUserContentEntity>> getBookMarkList ();

    @NotNull
    Single<RestResponseModel<List<UserContentEntity>>> getBookmarkDetail (@NotNull IdsEntity data);

    @Nullable
    Object gteCopyrightStatus(
        @NotNull Continuation<? super Result<CopyRightStatusResponse>> continuation
    );



}
