/*
 * Declares the authentication data contract: saved credentials, login, OTP request and
 * confirmation, password updates, account deletion, device listing and replacement, and welcome
 * images. All operations except sessionAutologin return an RxJava Single or Completable, so
 * callers get results by subscribing. sessionAutologin is a suspend function that returns a Result
 * instead.
 */
package com.cylara.auth.domain

import com.cylara.auth.domain.model.AuthConfirmDeleteAccountModel
import com.cylara.auth.domain.model.AuthConfirmDeleteAccountResponse
import com.cylara.auth.domain.model.AuthDeleteAccountResponse
import com.cylara.auth.domain.model.AuthModel
import com.cylara.auth.domain.model.AuthOtpConfirmModel
import com.cylara.auth.domain.model.AuthOtpFlowModel
import com.cylara.auth.domain.model.AuthOtpModel
import com.cylara.auth.domain.model.AuthPasswordModel
import com.cylara.auth.domain.model.DeviceModel
import com.cylara.auth.domain.model.ImageIntroUrlModel
import com.cylara.auth.domain.model.SessionAutoAuthModel
import io.reactivex.Completable
import io.reactivex.Single
import network.result.Result

interface AuthRepository {
    fun saveLogin(username: String, password: String) : Completable
    suspend fun sessionAutologin(model: SessionAutoAuthModel) : Result<Unit>
    /**
     * force defaults to false, so a caller that passes only the model gets the non-forced login.
     */
    fun login(model: AuthModel,  force:Boolean=false) : Single<Pair<String, Boolean>>
    fun requestOtp(model: AuthOtpModel) : Single<AuthOtpFlowModel>
    /**
     * confirmOtp and confirmOtpPassword take the same model and return the same Pair shape as
     * login.
     */
    fun confirmOtp(model: AuthOtpConfirmModel) : Single<Pair<String, Boolean>>
    fun confirmOtpPassword(model: AuthOtpConfirmModel) : Single<Pair<String, Boolean>>
    fun getLogin() : Single<AuthModel>
    fun updatePassword(password: String) : Completable
    fun deleteAccount() : Single<AuthDeleteAccountResponse>
    fun confirmDeleteAccount(model:AuthConfirmDeleteAccountModel) : Single<AuthConfirmDeleteAccountResponse>
    fun deviceList() : Single<DeviceModel>
    fun replaceDevice(deviceId: String) : Single<Boolean>
    fun changePassword(model: AuthPasswordModel) : Single<Pair<String, Boolean>>
    fun getWelcomeImage(): Single<String>
    fun getWelcomeImageSlider():Single<List<ImageIntroUrlModel>>
}
