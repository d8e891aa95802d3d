/*
 * Loads bookmarks as one BaseUserContentModel; the Unit request carries no data, so callers pass
 * Unit and the repository call takes no arguments.
 */
package com.cylara.user.home.domain.useCase

import usecase.UseCase
import com.cylara.user.home.domain.UserHomeRepository
import com.cylara.user.home.domain.model.BaseUserContentModel
import io.reactivex.Single
import javax.inject.Inject

class GetBookmarksUseCase @Inject constructor(private val userHomeRepository: UserHomeRepository) :
    UseCase<Unit, Single<BaseUserContentModel>>{

    override fun executeAsync(rq: Unit): Single<BaseUserContentModel> {
        return userHomeRepository.getBookmarks()
    }

}
