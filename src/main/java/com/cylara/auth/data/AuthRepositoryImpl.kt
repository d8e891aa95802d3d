/*
 * Bridges the auth domain layer to a remote data source, a local welcome data source and the
 * shared AppPreferences store. Outgoing models are turned into entities, with phone numbers
 * normalized first, and the login entity is filled with device details from preferences and
 * android.os.Build. Retrofit responses from the password, OTP and login calls are reduced to a
 * Pair of message and success flag. The "user_phone_number" and "AUTH_PASSWORD_INFO" keys are
 * written by saveLogin and updatePassword and read back by getLogin. DEVICE_ID and DEVICE_TYPE are
 * captured on the first login, so they must be stored before that call.
 */
package com.cylara.auth.data

import android.os.Build
import app.core.util.isOk
import app.core.util.isNotAcceptable
import app.core.util.isPreconditionFailed
import app.core.util.isUnprocessableEntity
import app.core.util.normalizePhoneNumber
import app.prefs.PreferenceStore.Companion.putString
import com.google.gson.Gson
import com.cylara.auth.data.entity.AuthEntity
import com.cylara.auth.data.entity.AuthOtpConfirmEntity
import com.cylara.auth.data.entity.AuthOtpConfirmPasswordEntity
import com.cylara.auth.data.entity.AuthOtpEntity
import com.cylara.auth.data.entity.AuthPasswordEntity
import com.cylara.auth.data.local.WelcomeLocalDataSource
import com.cylara.auth.data.remote.AuthRemoteDataSource
import com.cylara.auth.domain.AuthRepository
import com.cylara.auth.domain.model.AuthConfirmDeleteAccountModel
import com.cylara.auth.domain.model.AuthConfirmDeleteAccountResponse
import com.cylara.auth.domain.model.AuthDeleteAccountResponse
import com.cylara.auth.domain.model.AuthModel
import com.cylara.auth.domain.model.AuthOtpConfirmModel
import com.cylara.auth.domain.model.AuthOtpFlowModel
import com.cylara.auth.domain.model.AuthOtpModel
import com.cylara.auth.domain.model.AuthPasswordModel
import com.cylara.auth.domain.model.DeviceItemModel
import com.cylara.auth.domain.model.DeviceModel
import com.cylara.auth.domain.model.ImageIntroUrlModel
import com.cylara.auth.domain.model.SessionAutoAuthModel
import com.cylara.core.entity.RestErrorResponse
import com.cylara.core.entity.RestResponseModel
import com.cylara.core.helper.network.AppPreferences
import io.reactivex.Completable
import io.reactivex.Single
import network.result.Result
import retrofit2.Response
import java.util.UUID
import javax.inject.Inject

class AuthRepositoryImpl @Inject constructor(
    private val authRemoteDataSource: AuthRemoteDataSource,
    private val welcomeLocalDataSource: WelcomeLocalDataSource
) : AuthRepository {

    /**
     * Marker placed in the first slot of a result Pair, instead of a server message, when the
     * server answers with a precondition-failed status.
     */
    private val REPLACE_DEVICE = "REPLACE_DEVICE"

    /**
     * Device ID read once from preferences
     */
    private val deviceId: String by lazy {
        // The lazy delegate reads the value at first access and keeps it for the life of this
        // instance, so a later change to DEVICE_ID is not seen; a missing key or null preferences
        // gives an empty string.
        AppPreferences.preferences?.getString("DEVICE_ID", "").orEmpty()
    }

    /**
     * Device type read once from preferences
     */
    private val deviceType: String by lazy {
        AppPreferences.preferences?.getString("DEVICE_TYPE", "").orEmpty()
    }

    /**
     * Parses the error body of a response into a RestErrorResponse
     *
     * @param response The API response containing potential error body
     * @return the parsed RestErrorResponse, or null if there is no error body
     */
    private fun Response<RestResponseModel<Any>>.errorModel(): RestErrorResponse? {
        // An OkHttp response body can be consumed only once, so this should be called at most once
        // per response, as each branch below does.
        val bodyError = this.errorBody()
        val jsonData = bodyError?.string()
        // Gson maps the JSON text onto RestErrorResponse; with no error body the input is the text
        // "null", which Gson turns into a null result.
        return Gson().fromJson(
            jsonData.toString(),
            RestErrorResponse::class.java
        )
    }

    /**
     * Change user password
     * Returns Pair(errorMessage, success)
     */
    override fun changePassword(authPasswordModel: AuthPasswordModel): Single<Pair<String,Boolean>> {
        // Only the old and new passwords are sent; the response code alone picks the branch.
        return authRemoteDataSource.changePassword(
            AuthPasswordEntity(newPassword = authPasswordModel.newPassword, oldPassword = authPasswordModel.oldPassword)
        ).map { response ->
            when {
                // On precondition failure the body is not parsed; the marker is returned with
                // whatever isOk reports for the same code.
                isPreconditionFailed(response.code()) -> {
                    Pair(REPLACE_DEVICE, isOk(response.code()))
                }
                isNotAcceptable(response.code()) -> {
                    // The server message is taken from the error body, falling back to an empty
                    // string when nothing could be parsed.
                    val errorMessage = response.errorModel()?.message ?: ""
                    Pair(errorMessage, isOk(response.code()))
                }
                isUnprocessableEntity(response.code()) -> {
                    val errorMessage = response.errorModel()?.message ?: ""
                    Pair(errorMessage, isOk(response.code()))
                }
                else -> {
                    // Every other code, success included, reads the error body the same way; the
                    // second element comes from isOk on that code.
                    val errorMessage = response.errorModel()?.message ?: ""
                    Pair(errorMessage, isOk(response.code()))
                }
            }
        }
    }

    override fun confirmDeleteAccount(param: AuthConfirmDeleteAccountModel): Single<AuthConfirmDeleteAccountResponse> {
        // Passed through unchanged; no mapping or status handling is applied here.
        return authRemoteDataSource.confirmDeleteAccount(param)
    }

    /**
     * Confirm Otp code
     * Returns Pair(errorMessage, success)
     */
    override fun confirmOtp(authOtpConfirmModel: AuthOtpConfirmModel): Single<Pair<String,Boolean>> {
        // The msisdn is normalized before sending, so it has the same form saveLogin stores.
        return authRemoteDataSource.confirmOtp(
            AuthOtpConfirmEntity(
                msisdn = authOtpConfirmModel.msisdn.normalizePhoneNumber(),
                code = authOtpConfirmModel.code
            )
        ).map { response ->
            when {
                isPreconditionFailed(response.code()) -> {
                    Pair(REPLACE_DEVICE, isOk(response.code()))
                }
                isNotAcceptable(response.code()) -> {
                    val errorMessage = response.errorModel()?.message ?: ""
                    Pair(errorMessage, isOk(response.code()))
                }
                isUnprocessableEntity(response.code()) -> {
                    val errorMessage = response.errorModel()?.message ?: ""
                    Pair(errorMessage, isOk(response.code()))
                }
                else -> {
                    val errorMessage = response.errorModel()?.message ?: ""
                    Pair(errorMessage, isOk(response.code()))
                }
            }
        }

    }

    /**
     * Confirm Otp code together with a password
     * Returns Pair(errorMessage, success)
     */
    override fun confirmOtpPassword(authOtpConfirmModel: AuthOtpConfirmModel): Single<Pair<String,Boolean>> {
        // Same status handling as confirmOtp, but the entity also carries the password from the
        // model.
        return authRemoteDataSource.confirmOtpPassword(
            AuthOtpConfirmPasswordEntity(
                msisdn = authOtpConfirmModel.msisdn.normalizePhoneNumber(),
                code = authOtpConfirmModel.code,
                password = authOtpConfirmModel.password
            )
        ).map { response ->
            when {
                isPreconditionFailed(response.code()) -> {
                    Pair(REPLACE_DEVICE, isOk(response.code()))
                }
                isNotAcceptable(response.code()) -> {
                    val errorMessage = response.errorModel()?.message ?: ""
                    Pair(errorMessage, isOk(response.code()))
                }
                isUnprocessableEntity(response.code()) -> {
                    val errorMessage = response.errorModel()?.message ?: ""
                    Pair(errorMessage, isOk(response.code()))
                }
                else -> {
                    val errorMessage = response.errorModel()?.message ?: ""
                    Pair(errorMessage, isOk(response.code()))
                }
            }
        }

    }

    override fun deleteAccount(): Single<AuthDeleteAccountResponse> {
        // Passed through unchanged, like confirmDeleteAccount.
        return authRemoteDataSource.deleteAccount()
    }

    override fun deviceList(): Single<DeviceModel> {
        // Each remote item becomes a DeviceItemModel; isOnline is true only for the exact string
        // "1", so "0", "true" or an empty string all give false.
        return authRemoteDataSource.deviceList().map { response ->
            DeviceModel(
                response.deviceList.map { item ->
                    DeviceItemModel(
                        deviceID = item.deviceID,
                        isOnline = (item.isOnline == "1"),
                        terminalType = item.terminalType
                    )
                }
            )
        }
    }

    override fun getLogin(): Single<AuthModel> {
        // Reads the credentials written by saveLogin and updatePassword; a missing key gives an
        // empty string.
        val username =
            AppPreferences.preferences?.getString("user_phone_number", "")
        val password =
            AppPreferences.preferences?.getString("AUTH_PASSWORD_INFO", "")
        // Values are read when getLogin is called, not when the Single is subscribed.
        return Single.just(
            AuthModel(
                username = username.toString(),
                password = password.toString()
            )
        )
    }

    /**
     * Get welcome/intro image from local data source
     */
    override fun getWelcomeImage(): Single<String> = welcomeLocalDataSource.getIntroImage()

    /**
     * Get image slider data from local data source and map to domain models
     */
    override fun getWelcomeImageSlider(): Single<List<ImageIntroUrlModel>> =
        welcomeLocalDataSource
            .getIntroImageSlider()
            .map { it.map { url -> ImageIntroUrlModel(url) } }

    /**
     * Login with username/password
     * Returns Pair(errorMessage, success)
     */
    override fun login(
        authModel: AuthModel,
        isAutoAuth: Boolean
    ): Single<Pair<String,Boolean>> {
        // A fresh entity is built on each call, so each login attempt carries a new random UUID;
        // isAutoAuth is handed to the data source as given.
        return authRemoteDataSource.login(
            mapAuthModelToEntity(authModel),
            isAutoAuth,
        ).map { response ->
            when {
                // Uses the same status-to-Pair mapping as the password and OTP calls.
                isPreconditionFailed(response.code()) -> {
                    Pair(REPLACE_DEVICE, isOk(response.code()))
                }
                isNotAcceptable(response.code()) -> {
                    val errorMessage = response.errorModel()?.message ?: ""
                    Pair(errorMessage, isOk(response.code()))
                }
                isUnprocessableEntity(response.code()) -> {
                    val errorMessage = response.errorModel()?.message ?: ""
                    Pair(errorMessage, isOk(response.code()))
                }
                else -> {
                    val errorMessage = response.errorModel()?.message ?: ""
                    Pair(errorMessage, isOk(response.code()))
                }
            }
        }

    }

    override fun replaceDevice(id: String): Single<Boolean> {
        // Passed through; the id is sent as given.
        return authRemoteDataSource.replaceDevice(id)
    }

    override fun requestOtp(authOtpModel: AuthOtpModel): Single<AuthOtpFlowModel> {
        // The flow value is unwrapped from the model's flow field and sent alongside the
        // normalized msisdn.
        return authRemoteDataSource.requestOtp(
            authOtpModel.flow.flow,
            AuthOtpEntity(
                msisdn = authOtpModel.msisdn.normalizePhoneNumber(),
            )
        ).map {
            // The returned flow and ttl are copied as received, with no conversion.
            AuthOtpFlowModel(it.flow, it.ttl)
        }
    }

    /**
     * Save login credentials to preferences
     */
    override fun saveLogin(username: String, password: String): Completable {
        // The writes happen as soon as saveLogin is called, before anyone subscribes; the returned
        // Completable is already complete. If preferences is null nothing is stored, yet
        // completion is still reported.
        AppPreferences.preferences
            ?.putString("user_phone_number", username.normalizePhoneNumber())
        AppPreferences.preferences
            ?.putString("AUTH_PASSWORD_INFO", password)
        return Completable.complete()
    }

    /**
     * Auto-login session
     * The data source result is passed through directly
     */
    override suspend fun sessionAutologin(model: SessionAutoAuthModel): Result<Unit> {
        // A suspend call returning Result rather than an Rx type; errors travel inside that Result
        // as produced by the data source.
        return authRemoteDataSource.sessionAutologin(model)
    }

    /**
     * Update stored password in preferences
     */
    override fun updatePassword(password: String): Completable {
        // Overwrites only the password key; the stored phone number is left as it is.
        AppPreferences.preferences
            ?.putString("AUTH_PASSWORD_INFO", password)
        return Completable.complete()
    }


    /**
     * Map AuthModel domain model to AuthEntity
     */
    private fun mapAuthModelToEntity(model: AuthModel): AuthEntity {
        // Arguments are positional, so their order must match the AuthEntity constructor.
        // Build.MODEL fills two slots, the platform name is the literal "ANDROID", and the last
        // two values are fixed literals sent with every login.
        return AuthEntity(
            model.username.normalizePhoneNumber(),
            model.password,
            deviceId,
            deviceType,
            Build.MODEL,
            true,
            UUID.randomUUID().toString(),
            Build.VERSION.CODENAME,
            Build.VERSION.RELEASE,
            Build.MODEL,
            "ANDROID",
            20251221,
            "8.80.35"
        )
    }
}
