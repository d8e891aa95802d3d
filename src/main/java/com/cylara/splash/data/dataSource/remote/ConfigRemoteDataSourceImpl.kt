/*
 * Talks to the config backend over Retrofit. config posts a fixed version descriptor and maps the
 * reply into a ConfigEntity with contact, IPS and player sections. syncFcmToken posts a push token
 * unless preferences mark it as already synced or mark the user as a guest. The Retrofit service
 * is created lazily from NetworkManager's client on first use. A boolean in app preferences
 * records the sync outcome and gates later sync calls.
 */
package com.cylara.splash.data.dataSource.remote

import com.cylara.core.helper.network.AppPreferences
import com.cylara.core.helper.network.NetworkManager
import com.cylara.splash.data.entity.ConfigEntity
import com.cylara.splash.data.entity.local.ConfigLocalEntity
import com.cylara.splash.data.entity.local.IpsConfigLocalEntity
import com.cylara.splash.data.entity.local.PlayerConfigLocalEntity
import com.cylara.splash.data.entity.remote.ConfigRequestVersionEntity
import com.cylara.splash.data.entity.remote.ConfigResult
import com.cylara.splash.data.entity.remote.FcmTokenRequestEntity
import com.cylara.splash.data.entity.remote.toPaymentMessages
import app.core.util.toRestErrorResponse
import app.prefs.PreferenceStore.Companion.putBoolean
import io.reactivex.Single
import kotlinx.coroutines.launch
import network.result.Result
import retrofit2.http.Body
import retrofit2.http.POST

class ConfigRemoteDataSourceImpl: ConfigRemoteDataSource {

    /**
     * Created on first access, so NetworkManager's client must be ready before config or
     * syncFcmToken first runs.
     */
    private val service by lazy { provideService() }

    private fun provideService(): Api =
        NetworkManager.getClient().create(Api::class.java)

    override fun config(): Single<ConfigEntity> {
        return service.configVersion(
            ConfigRequestVersionEntity(
            versionName = "8.80.35-cafebazaar",
            versionCode = 20251221,
            store = "bazaar",
        )

        ).map {
            // Update fields tolerate a missing version section: urlUpdate prefers url, then
            // downloadURL, then an empty string, and messageUpdate falls back to empty. The config
            // section, by contrast, is read without null checks, and a null paymentMessages
            // becomes its empty value before toPaymentMessages.
            val configs = ConfigEntity(
                splashImageUrl = it.configRemoteEntity.splashImageUrl,
                splashImageUrls = it.configRemoteEntity.splashImageUrls,
                forceUpdate = it.versionRemoteEntity?.forceUpdate,
                urlUpdate = it.versionRemoteEntity?.url ?: it.versionRemoteEntity?.downloadURL ?: "",
                messageUpdate = it.versionRemoteEntity?.updateMessage ?: "",
                contactUsLocalEntity = ConfigLocalEntity(
                    email = it.configRemoteEntity.contactUsConfigRemoteEntity.email,
                    faqUrl = it.configRemoteEntity.contactUsConfigRemoteEntity.faqUrl,
                    supportNumber = it.configRemoteEntity.contactUsConfigRemoteEntity.supportNumber
                ),
                ipsConfigLocalEntity = IpsConfigLocalEntity(
                    publicKey = it.configRemoteEntity.publicKey,
                    ipsVersion = it.configRemoteEntity.ipsVersion,
                    bankId = it.configRemoteEntity.ipsConfigRemoteEntity.bankId,
                    callbackUrl = it.configRemoteEntity.ipsConfigRemoteEntity.callbackUrl,
                    channel = it.configRemoteEntity.ipsConfigRemoteEntity.channel,
                    languageId = it.configRemoteEntity.ipsConfigRemoteEntity.languageId,
                    mid = it.configRemoteEntity.ipsConfigRemoteEntity.mid,
                    requestType = it.configRemoteEntity.ipsConfigRemoteEntity.requestType,
                    service = it.configRemoteEntity.ipsConfigRemoteEntity.service,
                    labels = it.configRemoteEntity.ipsConfigRemoteEntity.labels,
                    paymentMessage = it.configRemoteEntity.ipsConfigRemoteEntity.paymentMessages.orEmpty().toPaymentMessages()
                ),
                playerConfigLocalEntity = PlayerConfigLocalEntity(
                    utcTimeDiff = it.configRemoteEntity.utcTimeDiff
                ),
                publicKey =it.configRemoteEntity.publicKey,
                ipsVersion = it.configRemoteEntity.ipsVersion,
                bitrateData = it.configRemoteEntity.bitrateData
            )

            return@map configs
        }

    }

    override fun syncFcmToken(token: String) {
        val helper = AppPreferences.preferences
        val isSynced = helper?.getBoolean("IS_FIREBASE_TOKEN_SYNCED", false)
        val isGuest = helper?.getBoolean("AUTH_IS_GUEST", true)
        // Sync runs only when the synced flag is not true, the token is non-empty and the guest
        // flag is not true. With no preferences both reads are null, so the guard passes for any
        // non-empty token.
        if (isSynced != true && token.isNotEmpty() && isGuest != true) {
            // The launched coroutine is not tied to any lifecycle, so this method returns before
            // the request finishes.
            kotlinx.coroutines.GlobalScope.launch {
                // Any throwable from the request becomes a Failure, so errors do not escape the
                // coroutine.
                val result: Result<Unit> =
                    try {
                        service.syncFcmToken(FcmTokenRequestEntity(firebase_token = token))
                        Result.Success(Unit)
                    } catch (e: Throwable) {
                        Result.Failure(e.toRestErrorResponse())
                    }

                // Success marks the token synced so that later calls skip the request; Failure
                // stores false, which leaves the next call free to retry.
                when (result) {
                    is Result.Success -> AppPreferences.preferences?.putBoolean("IS_FIREBASE_TOKEN_SYNCED", true)
                    is Result.Failure -> {
                        AppPreferences.preferences?.putBoolean("IS_FIREBASE_TOKEN_SYNCED", false)
                    }
                }
            }
        }
    }

    /**
     * configVersion returns an Rx Single, while syncFcmToken is a suspend function called from the
     * coroutine above.
     */
    interface Api{
        @POST("v3/frequents/version")
        fun configVersion(
            @Body entity: ConfigRequestVersionEntity
        ): Single<ConfigResult>

        @POST("v3/firebase/token/save")
        suspend fun syncFcmToken(@Body body: com.cylara.splash.data.entity.remote.FcmTokenRequestEntity)
    }

}
