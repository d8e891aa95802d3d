/*
 * Declares the asynchronous data contract that the Vod use cases in this package are built on.
 * Each query returns an RxJava Single that delivers one model or an error. The three write
 * actions, addFavorite, removeFavorite and rating, return a Completable that reports only success
 * or failure. Paged queries share a pageNumber and take pair. The list, genreInner and
 * categoryInner queries also accept a VodSelectedFilterModel that may be null.
 */
package com.cylara.vod.domain;

import vod.genre.result.VodType;

import com.cylara.vod.domain.model.BaseVodHomeModel;
import com.cylara.vod.domain.model.Content;
import com.cylara.vod.domain.model.VodCastCrewModel;
import com.cylara.vod.domain.model.VodCrewDetailModel;
import com.cylara.vod.domain.model.VodDetailModel;
import com.cylara.vod.domain.model.VodEpisodeListModel;
import com.cylara.vod.domain.model.VodListModel;
import com.cylara.vod.domain.model.VodSelectedFilterModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every method is abstract, so the data source, caching and threading come from whatever
 * implementation is bound to this type.
 */
public interface VodRepository {

    /**
     * Delivers the home model for one page; this contract sets no range for pageNumber or take.
     */
    @NotNull
    Single<BaseVodHomeModel> home(@NotNull String accessToken,
                                  int pageNumber,
                                  int take);

    @NotNull
    Single<List<VodCastCrewModel>> castCrew(@NotNull String accessToken);

    @NotNull
    Single<VodListModel> castCrewListMore(@NotNull String vodId,
                                          @NotNull String type,
                                          int pageNumber,
                                          int take);

    /**
     * Takes an endpoint string instead of a token, and a filter marked nullable, so
     * implementations must accept a null filter.
     */
    @NotNull
    Single<VodListModel> list(@NotNull String endpoint,
                              int pageNumber,
                              int take,
                              @Nullable VodSelectedFilterModel filter);

    @NotNull
    Single<VodListModel> liveList(@NotNull String endpoint,
                                  int pageNumber,
                                  int take);


    @NotNull
    Single<VodListModel> searchList(@NotNull String accessToken,
                                    @NotNull String term,
                                    int pageNumber,
                                    int take);

    @NotNull
    Single<VodCrewDetailModel> crew(@NotNull String id);

    @NotNull
    Single<VodDetailModel> detail(@NotNull String slug);

    @NotNull
    Single<VodDetailModel> related(@NotNull String accessToken);

    /**
     * Returns a whole List of Content rather than a paged model, and selects by episodeNumber
     * instead of a pageNumber and take pair.
     */
    @NotNull
    Single<List<Content>> episodes(@NotNull String accessToken,
                                   int episodeNumber);

    @NotNull
    Single<VodEpisodeListModel> vodEpisode(@NotNull String accessToken,
                                           int pageNumber,
                                           int take);

    @NotNull
    Single<VodListModel> genre();

    @NotNull
    Single<VodListModel> genreInner(@NotNull String accessToken,
                                    int pageNumber,
                                    int take,
                                    @Nullable VodSelectedFilterModel filter);

    /**
     * Unlike genreInner and categoryInner, this query requires a non-null VodType instead of an
     * optional filter.
     */
    @NotNull
    Single<VodListModel> genreResultList(@NotNull String accessToken,
                                         int pageNumber,
                                         int take,
                                         @NotNull VodType vodType);

    @NotNull
    Single<VodListModel> category(@NotNull String accessToken);

    @NotNull
    Single<VodListModel> categoryInner(@NotNull String accessToken,
                                       int pageNumber,
                                       int take,
                                       @Nullable VodSelectedFilterModel filter);

    /**
     * A Completable carries no value, so callers learn only whether the call finished or failed.
     */
    @NotNull
    Completable addFavorite(@NotNull String accessToken);

    @NotNull
    Completable removeFavorite(@NotNull String accessToken);

    /**
     * rate is a plain int and no range is enforced here.
     */
    @NotNull
    Completable rating(@NotNull String slug,
                       @NotNull String accessToken,
                       int rate);
}
