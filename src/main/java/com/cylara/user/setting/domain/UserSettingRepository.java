/*
 * Domain contract for settings. It returns FAQ entries, terms text and about text as Single
 * values, lists transactions and recorded items, and deletes a recorded item as a Completable.
 * Logout runs as a Kotlin suspend function.
 */
package com.cylara.user.setting.domain;

import network.result.Result;

import com.cylara.user.setting.domain.model.FaqModel;
import com.cylara.user.setting.domain.model.UserRecordedModel;
import com.cylara.user.setting.domain.model.UserTransactionModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import ob.R0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

public interface UserSettingRepository {

    @NotNull
    Single<List<FaqModel>> getFaq ();

    @NotNull
    Single<String> getTerms ();

    @NotNull
    Single<String> getAboutUs ();

    /**
     * The Continuation receives a Result of R0_2, and the nullable Object return may be the
     * coroutine suspension marker instead of a value.
     */
    @Nullable
    Object logout (
            @NotNull Continuation<? super Result<R0_2>> continuation
    );

    @NotNull
    Single<List<UserTransactionModel>> getTransactions ();

    @NotNull
    Single<List<UserRecordedModel>> getRecordedList ();

    @NotNull
    Completable deleteRecorded (
            @NotNull String itemId,
            boolean recorded
    );

}
