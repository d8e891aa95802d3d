/*
 * Declares the live-TV data contract: home and channel listings, channel detail and program
 * schedules, favorites, locks, reminders, watch records and archived clips. Two call styles sit
 * side by side. Most methods return RxJava Single, which emits one value or an error, or
 * Completable, which signals only completion or error. The methods that take a Continuation are
 * Kotlin suspend functions, whose Object return is either the result or the coroutine suspension
 * marker.
 */
package com.cylara.live.domain;

import androidx.paging.PagingData;

import com.cylara.live.data.entity.ClipEntity;
import com.cylara.live.domain.model.BaseLiveHomeModel;
import com.cylara.live.domain.model.BaseUserContentModel;
import com.cylara.live.domain.model.ChannelModel;
import com.cylara.live.domain.model.ClipModel;
import com.cylara.live.domain.model.LiveContentDetailModel;
import com.cylara.live.domain.model.LiveHomeModel;
import com.cylara.live.domain.model.LiveProgramModel;
import com.cylara.live.domain.model.LiveTvHomeModel;
import com.cylara.live.domain.model.ProgramModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveRepository {

    /**
     * Resolves to a Flow of PagingData holding raw ClipEntity rows, while getChannelArchives and
     * getClip return mapped ClipModel values.
     */
    @Nullable
    Object getClipPaging(@NotNull String id, @NotNull String channelId,@NotNull String fromDate, @NotNull Continuation<? super Flow<PagingData<ClipEntity>>> $completion);
    @NotNull
    Single<BaseLiveHomeModel> home();
    @NotNull
    Single<List<LiveHomeModel>> homeMore();
    @NotNull
    Single<List<ChannelModel>> channelByCategory(@NotNull String category);
    @NotNull
    Single<List<LiveHomeModel>> channelMore(@NotNull String category);
    @NotNull
    Completable checkPassword(@NotNull String password);

    @NotNull
    Single<LiveContentDetailModel> detail(final @NotNull String id);

    @NotNull
    Single<List<LiveProgramModel>> programByTime(final @NotNull String id, final @NotNull String startTime, final @NotNull String endTime);

    @NotNull
    Single<BaseUserContentModel> getFavoriteList();

    /**
     * Here type is an int, while addRecord takes its type as a String, so the two encodings are
     * not interchangeable.
     */
    @NotNull
    Completable addFavorite(final @NotNull String id, final int type);

    @NotNull
    Completable removeFavorite(final @NotNull String id, final int type);

    @NotNull
    Completable addRecord(final @NotNull String id, final @NotNull String type);

    @NotNull
    Completable addLock(final @NotNull String id, final int type);

    /**
     * Takes only the id, while addLock also needs a type.
     */
    @NotNull
    Completable removeLock(final @NotNull String id);

    @NotNull
    Single<List<String>> getLock();

    @NotNull
    Completable addReminder(final @NotNull String id);

    @NotNull
    Single<String> currentProgram(final @NotNull String id);

    @Nullable
    Object getLiveTvHome(@NotNull Continuation<? super List<LiveTvHomeModel>> $completion);
    /**
     * The date is a String, but fromTime and toTime are ints.
     */
    @Nullable
    Object getChannelArchives(@NotNull String id, @NotNull String channelId,@NotNull String fromDate, int fromTime, int toTime, @NotNull Continuation<? super List<ClipModel>> $completion);

    @Nullable
    Object getChannelPrograms(@NotNull String channelId, @NotNull Continuation<? super List<ProgramModel>> $completion);

    @Nullable
    Object getClip(@NotNull String clipId, @NotNull Continuation<? super ClipModel> $completion);

}
