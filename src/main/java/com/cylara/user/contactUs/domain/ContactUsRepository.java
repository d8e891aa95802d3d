/*
 * Domain contract for contact-us: contactUsConfig emits one ContactUsConfigModel, while
 * sendContactUs submits a ContactUsSupportModel and only signals completion or error.
 */
package com.cylara.user.contactUs.domain;

import com.cylara.user.contactUs.domain.model.ContactUsConfigModel;
import com.cylara.user.contactUs.domain.model.ContactUsSupportModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface ContactUsRepository {

    @NotNull
    Single<ContactUsConfigModel> contactUsConfig ();

    @NotNull
    Completable sendContactUs(@NotNull ContactUsSupportModel data);

}
