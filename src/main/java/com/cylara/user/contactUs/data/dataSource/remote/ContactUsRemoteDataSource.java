/*
 * Declares the single remote operation that submits a contact-us support entity and reports only
 * completion or failure through a Completable.
 */
package com.cylara.user.contactUs.data.dataSource.remote;

import com.cylara.user.contactUs.data.entity.ContactUsSupportEntity;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

public interface ContactUsRemoteDataSource {

    @NotNull
    Completable sendContactUs(@NotNull ContactUsSupportEntity entity);

}
