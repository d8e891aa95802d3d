/*
 * Pulls the locked content ids out of a wrapped lock response, falling back to an empty list when
 * the response has no result.
 */
package com.cylara.live.data

import com.cylara.core.entity.RestResponseModel
import com.cylara.live.data.entity.LockEntity

internal object LockResponseContentIds: ((RestResponseModel<LockEntity>) -> List<String>?) {

    override fun invoke(response: RestResponseModel<LockEntity>): List<String>? {
        // The return type is nullable, but this line always yields a list: a null result becomes
        // an empty list.
        return response.result?.contentIds ?: emptyList()
    }

}
