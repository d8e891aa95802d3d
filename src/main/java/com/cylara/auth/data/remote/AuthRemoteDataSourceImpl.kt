/*
 * Wraps the account REST endpoints (login, OTP, password, devices, account deletion and TV
 * auto-login) behind the data-source interface, building a fresh Retrofit client for each call
 * through NetworkManager with per-call encrypt and guest flags. Login saves the "authorization"
 * response header under "TOKEN" in AppPreferences, and the device and deletion calls read that
 * value back into their Authorization header. So those calls send an empty token until a login has
 * stored one. Successful login, OTP and password calls also write false to "AUTH_IS_GUEST".
 * Results are RxJava Singles, except auto-login, which suspends and returns a Result.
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
import com.cylara.core.helper.network.AppPreferences
import com.cylara.core.helper.network.NetworkManager
import io.reactivex.Single
import network.result.Result
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import app.core.util.isNoContent
import app.core.util.isOk
import app.core.util.toRestErrorResponse
import app.prefs.PreferenceStore.Companion.putBoolean
import app.prefs.PreferenceStore.Companion.putString

class AuthRemoteDataSourceImpl : AuthRemoteDataSource {

    /**
     * Retrofit declarations. Every token parameter that has a default falls back to an empty
     * string, so a caller that omits it passes an empty Authorization value rather than a stored
     * token.
     */
    interface Api {
        @POST("v3/accounts/delete")
        fun deleteAccount(@Header("Authorization") token: String = ""): Single<AuthDeleteAccountResponse>

        @POST("v3/accounts/delete/confirm")
        fun confirmDeleteAccount(
            @Header("Authorization") token: String = "",
            @Body model: AuthConfirmDeleteAccountModel
        ): Single<AuthConfirmDeleteAccountResponse>

        /**
         * The flow argument becomes the last path segment, so one declaration serves every OTP
         * flow the caller names.
         */
        @POST("v3/user-management/otp/{flow}")
        fun requestOtp(
            @Header("Authorization") token: String = "",
            @Path("flow") flow: String,
            @Body entity: AuthOtpEntity
        ): Single<AuthOtpFlowEntity>

        /**
         * Returns the raw Response rather than just the body, so login can read the response
         * headers and the callers can check the status code.
         */
        @POST("v3/auth/login")
        fun login(
            @Header("Authorization") token: String = "",
            @Body entity: AuthEntity
        ): Single<Response<RestResponseModel<Any>>>

        @POST("v3/user-management/registration/confirmation")
        fun confirmOtp(
            @Header("Authorization") token: String = "",
            @Body entity: AuthOtpConfirmEntity
        ): Single<Response<RestResponseModel<Any>>>

        @POST("v3/user-management/forgot/confirmation")
        fun confirmOtpPassword(
            @Header("Authorization") token: String = "",
            @Body entity: AuthOtpConfirmPasswordEntity
        ): Single<Response<RestResponseModel<Any>>>

        @POST("v3/profile/user-management/password/replace")
        fun changePassword(
            @Body entity: AuthPasswordEntity
        ): Single<Response<RestResponseModel<Any>>>

        @GET("v3/auth/devices")
        fun deviceList(@Header("Authorization") token: String = ""): Single<DeviceEntity>

        @POST("v3/auth/devices/{id}/replace")
        fun replaceDevice(
            @Header("Authorization") token: String = "",
            @Path("id") id: String
        ): Single<Response<RestResponseModel<Any>>>

        /**
         * Has no return type, so the response body is dropped; a failed request reaches the caller
         * only as a thrown exception.
         */
        @POST("v3/auth/tv/login")
        suspend fun sessionAutoLogin(
            @Body model: SessionAutoAuthModel,
            @Header("Authorization") token: String = ""
        )
    }

    /**
     * The first client argument is always true; only encrypt and isGuest vary per call. A new Api
     * instance is created on every invocation, and nothing is cached in this class.
     */
    private fun provideService(
        encrypt: Boolean = false,
        isGuest: Boolean = false
    ): Api =
        NetworkManager.getClient(
            true,
            encrypt,
            isGuest
        )
            .create(Api::class.java)

    override fun login(authEntity: AuthEntity, encrypt: Boolean) =
        provideService(encrypt)
            .login(entity = authEntity)
            .doOnSuccess { response ->
                if (!response.headers()["authorization"].isNullOrEmpty()) {
                    AppPreferences.preferences?.putString(
                        "TOKEN",
                        response.headers()["authorization"]
                    )
                    // The guest flag is cleared only when a token header was present; a success
                    // response without one leaves both preferences untouched.
                    AppPreferences.preferences?.putBoolean(
                        "AUTH_IS_GUEST",
                        false
                    )
                }
            }
            .doOnError {
                // An HTTP error response can still carry a token, which is saved here while
                // AUTH_IS_GUEST is left as it was. Network failures are not HttpExceptions and
                // store nothing. doOnError only observes, so the error still reaches the
                // subscriber.
                if (it is HttpException) {
                    val header =
                        it.response()?.headers()?.get("authorization") ?: ""

                    if (header.isNotEmpty()) {
                        AppPreferences.preferences?.putString(
                            "TOKEN",
                            header,
                        )
                    }
                }
            }

    override fun requestOtp(flow: String, authOtpEntity: AuthOtpEntity) =
        provideService().requestOtp(flow = flow, entity = authOtpEntity)

    override fun confirmOtp(authOtpConfirmEntity: AuthOtpConfirmEntity) =
        provideService(isGuest = true).confirmOtp(entity = authOtpConfirmEntity)
            .doOnSuccess { response ->
                if (isOk(response.code())) {
                    AppPreferences.preferences?.putBoolean(
                        "AUTH_IS_GUEST",
                        false
                    )
                }
            }

    override fun confirmOtpPassword(authOtpConfirmPasswordEntity: AuthOtpConfirmPasswordEntity) =
        provideService(isGuest = true).confirmOtpPassword(entity = authOtpConfirmPasswordEntity)
            .doOnSuccess { response ->
                if (isOk(response.code())) {
                    AppPreferences.preferences?.putBoolean(
                        "AUTH_IS_GUEST",
                        false
                    )
                }
            }

    override fun changePassword(authPasswordEntity: AuthPasswordEntity) =
        provideService(isGuest = true)
            .changePassword(authPasswordEntity)
            .doOnSuccess { response ->
                if (isOk(response.code())) {
                    AppPreferences.preferences?.putBoolean(
                        "AUTH_IS_GUEST",
                        false
                    )                }
            }


    override fun deviceList(): Single<DeviceEntity> =
        provideService().deviceList(token = AppPreferences.preferences?.getString("TOKEN", "").orEmpty())

    override fun replaceDevice(id: String): Single<Boolean> =
        provideService().replaceDevice(
            token = AppPreferences.preferences?.getString("TOKEN", "").orEmpty(), id = id
        )
            .map { response -> isNoContent(response.code()) }

    override fun deleteAccount(): Single<AuthDeleteAccountResponse> =
        provideService().deleteAccount(
                token = AppPreferences.preferences?.getString("TOKEN", "").orEmpty()
            )

    override fun confirmDeleteAccount(param: AuthConfirmDeleteAccountModel): Single<AuthConfirmDeleteAccountResponse> =
        provideService()
            .confirmDeleteAccount(
                token = AppPreferences.preferences?.getString("TOKEN", "").orEmpty(),
                model = param
            )

    /**
     * Sends no stored token; the Authorization argument keeps its empty default.
     */
    override suspend fun sessionAutologin(model: SessionAutoAuthModel): Result<Unit> {
        return try {
            provideService().sessionAutoLogin(model)
            Result.Success(Unit)
        } catch (e: Throwable) {
            // Every thrown error, whether HTTP, I/O or other, is converted by toRestErrorResponse
            // into a Failure instead of propagating.
            Result.Failure(e.toRestErrorResponse())
        }
    }
}
