package com.cylara.user.home.data

import com.cylara.core.entity.RestResponseModel
import com.cylara.user.home.data.entity.PlaylistEntity
import com.cylara.user.home.data.entity.PlaylistResultEntity

/**
 * Mapping function use for return get user [playlist] detail
 * input: [PlaylistResultEntity]
 * output: [PlaylistEntity]
 */
internal object PlaylistDetailMapper : Function1<RestResponseModel<PlaylistResultEntity>, List<PlaylistEntity>?> {
    /**
     * Returns null, not an empty list, when the response has no result or the result has no
     * contents, so callers must handle null.
     */
    override fun invoke(input: RestResponseModel<PlaylistResultEntity>) = input.result?.contents
}
