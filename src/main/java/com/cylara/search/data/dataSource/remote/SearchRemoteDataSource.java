/*
 * Remote search API contract that returns raw RestResponseModel wrappers: suggestions for a query,
 * and results as a list of SearchEntity. It also carries reminder and record calls as
 * Completables, which report only completion or error.
 */
package com.cylara.search.data.dataSource.remote;

import com.cylara.core.entity.RestResponseModel;
import com.cylara.search.data.entity.SearchEntity;
import com.cylara.search.data.entity.SearchSuggestionEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SearchRemoteDataSource {
    @NotNull
    Single<RestResponseModel<SearchSuggestionEntity>> suggestions(@NotNull String q);

    @NotNull
    Single<RestResponseModel<List<SearchEntity>>> search(final @NotNull String q);

    @NotNull
    Completable addReminder(@NotNull final String id);

    /**
     * type is a String here, matching addRecord in the live repository.
     */
    @NotNull
    Completable addRecord(final @NotNull String id, final @NotNull String type);

}
