/*
 * Local contract exposing the cached contact-us configuration entity as a single-emission RxJava
 * Single.
 */
package com.cylara.user.contactUs.data.dataSource.local;

import com.cylara.user.contactUs.data.entity.ContactUsConfigEntity;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface ContactUsLocalDataSource {

    @NotNull
    Single<ContactUsConfigEntity> getCacheContactUs();

}
