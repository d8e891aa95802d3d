/*
 * Converts the OTP flow entity into its domain model.
 */
package com.cylara.auth.data

import com.cylara.auth.data.entity.AuthOtpFlowEntity
import com.cylara.auth.domain.model.AuthOtpFlowModel

internal object RequestOtpMapper : (AuthOtpFlowEntity) -> AuthOtpFlowModel {

    override fun invoke(it: AuthOtpFlowEntity): AuthOtpFlowModel {
        // ttl passes through as its raw string and is not parsed here.
        return AuthOtpFlowModel(it.flow, it.ttl)
    }

}
