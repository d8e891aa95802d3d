/*
 * Domain-side search contract. Unlike the remote source, it returns values without the response
 * wrapper: suggestions as plain strings and results as SearchModel. It adds recent-keyword reads
 * and writes, which mirror the local source, alongside the reminder and record calls, which mirror
 * the remote one.
 */
package com.cylara.search.domain;

import com.cylara.search.domain.model.SearchModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SearchRepository {

    @NotNull
    Single<List<String>> suggestions(final @NotNull String q);

    @NotNull
    Single<List<SearchModel>> search(final @NotNull String q);

    @NotNull
    Single<List<String>> recentSearch();

    @NotNull
    Completable addKeyword(final @NotNull String keyword);

    @NotNull
    Completable clearKeyword(final @NotNull String keyword);

    @NotNull
    Completable addReminder(final @NotNull String id);

    @NotNull
    Completable addRecord(final @NotNull String id, final @NotNull String type);

}
