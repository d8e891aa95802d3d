/*
 * Remote contract for video-on-demand content: home sections, filtered lists, details, ratings,
 * favorites, genres and categories, episodes, live lists, search, and cast and crew. Paged reads
 * take page and size, and many list-style calls share VodListEntity as their payload. Every method
 * except getAllCategories returns an RxJava Single or Completable; getAllCategories is a Kotlin
 * suspend function.
 */
package com.cylara.vod.data.dataSource.remote;

import network.result.Result;

import vod.genre.result.VodType;

import com.cylara.core.entity.RestResponseModel;
import com.cylara.vod.data.entity.BaseVodHomeEntity;
import com.cylara.vod.data.entity.GenresResponseDto;
import com.cylara.vod.data.entity.VodCastCrewEntity;
import com.cylara.vod.data.entity.VodCrewDetailEntity;
import com.cylara.vod.data.entity.VodDetailResponseDto;
import com.cylara.vod.data.entity.VodEpisodeListEntity;
import com.cylara.vod.data.entity.VodHomeEntity;
import com.cylara.vod.data.entity.VodListEntity;
import com.cylara.vod.data.entity.VodSelectedFilterEntity;
import com.cylara.vod.domain.model.GenreResultResponseDto;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

public interface VodRemoteDataSource {

    /**
     * Returns home sections for the given id as a BaseVodHomeEntity holding a list of
     * VodHomeEntity, paged by page and size.
     */
    @NotNull
    Single<BaseVodHomeEntity<List<VodHomeEntity>>> getHome (@NotNull String id, int page, int size);

    /**
     * The selected filter entity narrows the list. getGenreInner and getCategoryInner take the
     * same filter type alongside the same page and size parameters.
     */
    @NotNull
    Single<VodListEntity> getList (
            @NotNull String id,
            int page,
            int size,
            @NotNull VodSelectedFilterEntity selected
    );

    @NotNull
    Single<VodDetailResponseDto> getDetail (@NotNull String itemId);

    @NotNull
    Completable addFavorite (@NotNull String itemId);

    @NotNull
    Completable removeFavorite (@NotNull String itemId);

    @NotNull
    Completable rating (
            @NotNull String itemId,
            @NotNull String type,
            int value
    );

    @NotNull
    Single<VodListEntity> getGenre ();

    @NotNull
    Single<VodListEntity> getCategory (@NotNull String genreIds);

    @NotNull
    Single<VodListEntity> getGenreInner (
            @NotNull String id,
            int page,
            int size,
            @NotNull VodSelectedFilterEntity selected
    );

    @NotNull
    Single<VodListEntity> getCategoryInner (
            @NotNull String categoryId,
            int page,
            int size,
            @NotNull VodSelectedFilterEntity selected
    );

    /**
     * getDetail, getRelated and getEpisodes all return VodDetailResponseDto, so related items and
     * a season's episodes share the detail payload shape.
     */
    @NotNull
    Single<VodDetailResponseDto> getRelated (@NotNull String id);

    @NotNull
    Single<VodDetailResponseDto> getEpisodes (
            @NotNull String itemId,
            int seasonNumber
    );

    @NotNull
    Single<VodListEntity> liveList (
            @NotNull String id,
            int page,
            int size
    );

    /**
     * Unlike the other list reads, this one takes a VodType and returns GenreResultResponseDto,
     * which comes from the domain model package.
     */
    @NotNull
    Single<GenreResultResponseDto> genreResultList (
            @NotNull String id,
            int page,
            int size,
            @NotNull VodType type
    );

    /**
     * Search results are scoped by platformId as well as the query, and they come wrapped in
     * RestResponseModel, unlike getList.
     */
    @NotNull
    Single<RestResponseModel<VodListEntity>> searchList (
            @NotNull String query,
            @NotNull String platformId,
            int page,
            int size
    );

    @NotNull
    Single<VodCrewDetailEntity> getCrew (@NotNull String crewId);

    @NotNull
    Single<RestResponseModel<List<VodCastCrewEntity>>> castCrewList (@NotNull String itemId);

    /**
     * Pairs an id with a crewId, pages by page and size, and returns a VodListEntity wrapped in
     * RestResponseModel.
     */
    @NotNull
    Single<RestResponseModel<VodListEntity>> castCrewListMore (
            @NotNull String id,
            @NotNull String crewId,
            int page,
            int size
    );

    /**
     * This is a suspend function seen from Java. The Continuation receives a Result of
     * GenresResponseDto, and the nullable Object return may be the suspension marker.
     */
    @Nullable
    Object getAllCategories(
        @NotNull Continuation<? super Result<GenresResponseDto>> continuation
    );

    /**
     * Fetches one episode addressed by vodId, seasonNumber and episodeNumber, whereas getEpisodes
     * takes only a season number.
     */
    @NotNull
    Single<VodEpisodeListEntity> getEpisode (
            @NotNull String vodId,
            int seasonNumber,
            int episodeNumber
    );





}
