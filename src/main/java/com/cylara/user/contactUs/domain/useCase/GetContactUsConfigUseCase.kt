/*
 * A use case that takes no input and hands back the repository's contact-us config as a Single,
 * doing no work of its own.
 */
package com.cylara.user.contactUs.domain.useCase

import com.cylara.user.contactUs.domain.ContactUsRepository
import com.cylara.user.contactUs.domain.model.ContactUsConfigModel
import io.reactivex.Single
import usecase.UseCase
import javax.inject.Inject

/** The contact-us config (email, phone, FAQ) the splash cached. */
class GetContactUsConfigUseCase @Inject constructor(private val contactUsRepository: ContactUsRepository) :
    UseCase<Unit, Single<ContactUsConfigModel>> {
    /**
     * The Unit request is ignored, and each call asks the repository again.
     */
    override fun executeAsync(rq: Unit): Single<ContactUsConfigModel> = contactUsRepository.contactUsConfig()
}
