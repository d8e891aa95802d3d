/*
 * Declares the remote calls for the user settings area: FAQ, terms, about-us, the recorded list
 * and its deletion, transactions, and logout. The read calls return RxJava Singles wrapping
 * RestResponseModel. Deletion returns a Completable, and logOut uses a different, non-Rx
 * signature.
 */
package com.cylara.user.setting.data.dataSource.remote;

import G6.a_2;

import com.cylara.core.entity.RestResponseModel;
import com.cylara.user.setting.data.entity.DeleteUserRecordedEntity;
import com.cylara.user.setting.data.entity.UserAboutUsEntity;
import com.cylara.user.setting.data.entity.UserFaqEntity;
import com.cylara.user.setting.data.entity.UserRecordedEntity;
import com.cylara.user.setting.data.entity.UserTermsEntity;
import com.cylara.user.setting.data.entity.UserTransactionEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import ob.R0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import xb.d_2;

public interface UserSettingRemoteDataSource {
    @NotNull
    public abstract Single<RestResponseModel<UserFaqEntity>> getFaq();

    @NotNull
    public abstract Single<RestResponseModel<UserTermsEntity>> getTerms();

    @NotNull
    public abstract Single<RestResponseModel<UserAboutUsEntity>> getAboutUs();

    @NotNull
    public abstract Single<RestResponseModel<List<UserRecordedEntity>>> getRecordedList();

    @NotNull
    public abstract Completable deleteRecorded(@NotNull
    String id, @NotNull
    DeleteUserRecordedEntity deleteUserRecordedEntity);

    @NotNull
    public abstract Single<RestResponseModel<List<UserTransactionEntity>>> getTransactions();

    @Nullable
    public abstract Object logOut(@NotNull
    d_2<? super a_2<R0_2>> p0);
}
