/*
 * Fetches the welcome slider image URLs by delegating straight to
 * AuthRepository.getWelcomeImageSlider. The Unit input is ignored, and the repository's Single is
 * returned without transformation.
 */
package com.cylara.auth.domain.useCase

import com.cylara.auth.domain.AuthRepository
import com.cylara.auth.domain.model.ImageIntroUrlModel
import usecase.UseCase
import io.reactivex.Single
import javax.inject.Inject

class AuthWelcomeImageSliderUseCase @Inject constructor(
    private val authRepository: AuthRepository
) : UseCase<Unit, Single<List<ImageIntroUrlModel>>> {

    override fun executeAsync(rq: Unit): Single<List<ImageIntroUrlModel>> {
        return authRepository.getWelcomeImageSlider()
    }

}
