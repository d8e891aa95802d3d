package com.cylara.user.home.data

import com.cylara.user.home.data.entity.CopyRightStatusResponse

/**
 * Mapping function use for return  get user  [copyRight status] detail
 * input: [CopyRightStatusResponse]
 * output: is true or false
 */

internal object CopyrightStatusMapper : Function1<CopyRightStatusResponse, Boolean> {
    /**
     * Passes the response's isEnable flag through unchanged, with no default or conversion.
     */
    override fun invoke(response: CopyRightStatusResponse): Boolean {
        return response.isEnable
    }
}
