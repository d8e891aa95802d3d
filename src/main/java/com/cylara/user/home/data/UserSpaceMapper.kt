/*
 * Builds a storage-space model from a wrapped response and always returns a model, even when the
 * response carries no result.
 */
package com.cylara.user.home.data

import com.cylara.core.entity.RestResponseModel
import com.cylara.user.home.data.entity.UserSpaceEntity
import com.cylara.user.home.domain.model.UserSpaceModel

/**
 * Mapping function use for return get user [space] detail
 * input: [UserSpaceEntity]
 * output: [UserSpaceModel]
 */
internal object UserSpaceMapper : Function1<RestResponseModel<UserSpaceEntity>, UserSpaceModel> {
    override fun invoke(input: RestResponseModel<UserSpaceEntity>): UserSpaceModel {
        // Each field falls back to its empty value when either the result or that field is null,
        // so a null result yields a model whose six fields are all empty.
        return UserSpaceModel(
            possibleSpace = input.result?.possibleSpace.orEmpty(),
            spaceType = input.result?.spaceType.orEmpty(),
            usedSpace = input.result?.usedSpace.orEmpty(),
            name = input.result?.name.orEmpty(),
            percent = input.result?.percent.orEmpty(),
            title = input.result?.title.orEmpty()
        )
    }
}
