/*
 * Connects the domain contact-us contract to two data sources: configuration is read only from the
 * local cache and mapped field by field into a domain model, while support messages are copied
 * into an entity and passed to the remote source.
 */
package com.cylara.user.contactUs.data

import com.cylara.user.contactUs.data.dataSource.local.ContactUsLocalDataSource
import com.cylara.user.contactUs.data.dataSource.remote.ContactUsRemoteDataSource
import com.cylara.user.contactUs.data.entity.ContactUsSupportEntity
import com.cylara.user.contactUs.domain.ContactUsRepository
import com.cylara.user.contactUs.domain.model.ContactUsConfigModel
import com.cylara.user.contactUs.domain.model.ContactUsSupportModel
import io.reactivex.Completable
import io.reactivex.Single

class ContactUsRepositoryImpl(
    private val contactUsRemoteDataSource: ContactUsRemoteDataSource,
    private val contactUsLocalDataSource: ContactUsLocalDataSource,
) : ContactUsRepository {
    /**
     * A cache error propagates unchanged; only a successful cached entity is mapped, keeping
     * email, faqUrl and supportNumber in constructor order.
     */
    override fun contactUsConfig(): Single<ContactUsConfigModel> {
        return contactUsLocalDataSource.getCacheContactUs().map {
            ContactUsConfigModel(it.email, it.faqUrl, it.supportNumber)
        }
    }

    /**
     * Values are passed by position, so reordering the entity's constructor parameters would
     * silently swap same-typed strings.
     */
    override fun sendContactUs(contactUsSupportModel: ContactUsSupportModel): Completable {
        return contactUsRemoteDataSource.sendContactUs(
            ContactUsSupportEntity(
                contactUsSupportModel.title,
                contactUsSupportModel.description,
                contactUsSupportModel.fullName,
                contactUsSupportModel.email,
                contactUsSupportModel.category,
                contactUsSupportModel.deviceName,
                contactUsSupportModel.os,
            )
        )
    }
}
