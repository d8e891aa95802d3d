/*
 * Builds the contact configuration from three stored preference strings and wraps it in a Single.
 */
package com.cylara.user.contactUs.data.dataSource.local

import com.cylara.core.helper.network.AppPreferences
import com.cylara.user.contactUs.data.entity.ContactUsConfigEntity
import io.reactivex.Single

class ContactUsLocalDataSourceImpl : ContactUsLocalDataSource {

    override fun getCacheContactUs(): Single<ContactUsConfigEntity> {
        // A missing preferences object, a missing key or a stored null all become an empty string,
        // so the entity never gets null fields.
        val contactEmailUs =
            AppPreferences.preferences?.getString("CONTACT_EMAIL_US", "") ?: ""
        val contactFaqUs =
            AppPreferences.preferences?.getString("CONTACT_FAQ_US", "") ?: ""
        val contactPhoneUs =
            AppPreferences.preferences?.getString("CONTACT_PHONE_US", "") ?: ""

        // Single.just holds the values read at call time, so later preference changes need a new
        // call.
        return Single.just(
            ContactUsConfigEntity(contactEmailUs, contactFaqUs, contactPhoneUs)
        )
    }
}
