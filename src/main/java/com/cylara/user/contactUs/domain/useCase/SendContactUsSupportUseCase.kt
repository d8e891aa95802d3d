/*
 * A use case that passes a support message model straight to the repository and returns its
 * Completable.
 */
package com.cylara.user.contactUs.domain.useCase

import com.cylara.user.contactUs.domain.ContactUsRepository
import com.cylara.user.contactUs.domain.model.ContactUsSupportModel
import io.reactivex.Completable
import usecase.UseCase
import javax.inject.Inject

/** Sends a support message (v3/common/contact-us). */
class SendContactUsSupportUseCase @Inject constructor(private val contactUsRepository: ContactUsRepository) :
    UseCase<ContactUsSupportModel, Completable> {
    /**
     * The model is forwarded as given; no field is checked here.
     */
    override fun executeAsync(rq: ContactUsSupportModel): Completable = contactUsRepository.sendContactUs(rq)
}
