/*
 * Local store of search keywords. recentSearched reads them back, addKeyword saves one, and
 * clearKeyword takes the single keyword it acts on.
 */
package com.cylara.search.data.dataSource.local;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SearchLocalDataSource {
    @NotNull
    Single<List<String>> recentSearched();

    @NotNull
    Completable addKeyword(final @NotNull String q);

    @NotNull
    Completable clearKeyword(final @NotNull String q);
}
