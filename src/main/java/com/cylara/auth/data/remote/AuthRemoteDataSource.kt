/*
 * Declares the remote calls behind authentication: signing in, one-time-code flows, password and
 * device management, account deletion and session auto-login. All but one return an RxJava Single
 * that emits one value or an error. The exception is sessionAutologin, a suspend function for
 * coroutine callers.
 */
package com.cylara.auth.data.remote

import com.cylara.auth.data.entity.AuthEntity
import com.cylara.auth.data.entity.AuthOtpConfirmEntity
import com.cylara.auth.data.entity.AuthOtpConfirmPasswordEntity
import com.cylara.auth.data.entity.AuthOtpEntity
import com.cylara.auth.data.entity.AuthOtpFlowEntity
import com.cylara.auth.data.entity.AuthPasswordEntity
import com.cylara.auth.data.entity.DeviceEntity
import com.cylara.auth.domain.model.AuthConfirmDeleteAccountModel
import com.cylara.auth.domain.model.AuthConfirmDeleteAccountResponse
import com.cylara.auth.domain.model.AuthDeleteAccountResponse
import com.cylara.auth.domain.model.SessionAutoAuthModel
import com.cylara.core.entity.RestResponseModel
import io.reactivex.Single
import network.result.Result
import retrofit2.Response

interface AuthRemoteDataSource {

    /**
     * isRemembered defaults to false when omitted. The raw Retrofit Response keeps status and
     * headers visible to callers.
     */
    fun login(
        entity: AuthEntity,
        isRemembered: Boolean = false
    ): Single<Response<RestResponseModel<Any>>>

    /**
     * The phone number is passed separately from authOtpEntity. The result is mapped to
     * AuthOtpFlowEntity, not a raw Response.
     */
    fun requestOtp(
        phone: String,
        authOtpEntity: AuthOtpEntity
    ): Single<AuthOtpFlowEntity>

    fun confirmOtp(
        otpConfirmEntity: AuthOtpConfirmEntity
    ): Single<Response<RestResponseModel<Any>>>

    fun confirmOtpPassword(
        confirmOtpPassword: AuthOtpConfirmPasswordEntity
    ): Single<Response<RestResponseModel<Any>>>

    fun changePassword(
        password: AuthPasswordEntity
    ): Single<Response<RestResponseModel<Any>>>

    /**
     * Emits a DeviceEntity wrapping every device item.
     */
    fun deviceList(): Single<DeviceEntity>

    /**
     * Reports the outcome only as a Boolean.
     */
    fun replaceDevice(id: String): Single<Boolean>

    fun deleteAccount(): Single<AuthDeleteAccountResponse>

    fun confirmDeleteAccount(model: AuthConfirmDeleteAccountModel): Single<AuthConfirmDeleteAccountResponse>

    /**
     * Returns Result<Unit>, so success carries no payload.
     */
    suspend fun sessionAutologin(model: SessionAutoAuthModel): Result<Unit>
}
