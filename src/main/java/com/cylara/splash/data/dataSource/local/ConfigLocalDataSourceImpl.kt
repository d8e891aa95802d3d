/*
 * Persists configuration sections into the shared AppPreferences store under fixed string keys,
 * one method per section. Each write uses safe calls on the nullable preferences handle, so when
 * it is null nothing is stored but the method still returns normally. Most writes run
 * synchronously when the method is called; only updateEndpoint waits until its Completable is
 * subscribed.
 */
package com.cylara.splash.data.dataSource.local

import com.cylara.core.entity.BitrateCondition
import com.cylara.core.helper.network.AppPreferences
import com.cylara.splash.data.entity.local.ConfigLocalEntity
import com.cylara.splash.data.entity.local.IpsConfigLocalEntity
import com.cylara.splash.data.entity.local.PlayerConfigLocalEntity
import io.reactivex.Completable
import io.reactivex.Single
import app.prefs.PreferenceStore.Companion.putInt
import app.prefs.PreferenceStore.Companion.putLong
import app.prefs.PreferenceStore.Companion.putObject
import app.prefs.PreferenceStore.Companion.putString
import app.core.util.JsonUtil
import app.core.util.Logger

class ConfigLocalDataSourceImpl : ConfigLocalDataSource {
    override fun cacheWelcomeSliderImage(imageUrls: List<String>): Single<Unit> {
        // Single.just evaluates its argument eagerly, so the preference is written when this
        // method is called, not on subscription.
        return Single.just(
            AppPreferences.preferences?.putString(
                "AUTH_WELCOME_SLIDER_IMAGE", imageUrls.joinToString(","),
            ),
        )
    }

    override fun cacheWelcomeImage(imageUrl: String): Single<Unit> {
        return Single.just(AppPreferences.preferences?.putString("AUTH_WELCOME_IMAGE", imageUrl))
    }

    override fun cacheContactUs(configLocalEntity: ConfigLocalEntity): Single<Unit> {
        AppPreferences.preferences?.putString("CONTACT_EMAIL_US", configLocalEntity.email)
        AppPreferences.preferences?.putString("CONTACT_FAQ_US", configLocalEntity.faqUrl)
        AppPreferences.preferences?.putString("CONTACT_PHONE_US", configLocalEntity.supportNumber)
        return Single.just(Unit)
    }

    override fun ipsConfig(ipsConfigLocalEntity: IpsConfigLocalEntity): Single<Unit> {
        AppPreferences.preferences?.putString("IPS_BANK_ID", ipsConfigLocalEntity.bankId)
        AppPreferences.preferences?.putString("IPS_CALLBACK", ipsConfigLocalEntity.callbackUrl)
        AppPreferences.preferences?.putString("IPS_CHANNEL", ipsConfigLocalEntity.channel)
        AppPreferences.preferences?.putString("IPS_LANGUAGE", ipsConfigLocalEntity.languageId)
        AppPreferences.preferences?.putString("IPS_MID", ipsConfigLocalEntity.mid)
        AppPreferences.preferences?.putString(
            "IPS_PAYMENT_MESSAGES",
            JsonUtil.gson.toJson(ipsConfigLocalEntity.paymentMessage),
        )
        AppPreferences.preferences?.putString("IPS_REQUEST_TYPE", ipsConfigLocalEntity.requestType)
        AppPreferences.preferences?.putString("IPS_SERVICE", ipsConfigLocalEntity.service)
        // Each label is stored under its own key, so a label sharing a fixed IPS key overwrites
        // it; IPS_VERSION and IPS_PUBLIC are written after this loop and win over such labels.
        ipsConfigLocalEntity.labels.forEach { (key, value) ->
            AppPreferences.preferences?.putString(key, value)
        }
        AppPreferences.preferences?.putString("IPS_VERSION", ipsConfigLocalEntity.ipsVersion)
        AppPreferences.preferences?.putString("IPS_PUBLIC", ipsConfigLocalEntity.publicKey)
        return Single.just(Unit)
    }

    override fun playerConfig(playerConfigLocalEntity: PlayerConfigLocalEntity): Single<Unit> {
        AppPreferences.preferences?.putLong(
            "utcTimeDiff", playerConfigLocalEntity.utcTimeDiff,
        )
        return Single.just(Unit)
    }

    override fun bitrateConfig(bitrateData: List<BitrateCondition>) {
        // Clearing first prevents stale entries: with 5 old items and 3 new ones, BitrateItem_3
        // and BitrateItem_4 would otherwise remain.
        removeOldBitrate()
        bitrateData.forEachIndexed { index, bitrateCondition ->
            AppPreferences.preferences?.putObject("BitrateItem_" + index, bitrateCondition)
        }
    }

    // Removes stored bitrate items from index 0 until the first missing or empty one
    private fun removeOldBitrate() {
        var index = 0
        var bitrate = AppPreferences.preferences?.getString("BitrateItem_" + index, "", false)
        // With items at 0, 1 and 2, those three are removed and the loop stops when index 3 reads
        // empty; any item after a gap stays.
        while (bitrate.isNullOrEmpty().not()) {
            AppPreferences.preferences?.remove("BitrateItem_" + index)

            index++
            bitrate = AppPreferences.preferences?.getString("BitrateItem_" + index, "", false)
        }
    }

    override fun updateEndpoint(index: Int): Completable {
        // The log runs at call time, while the write below runs only on subscription.
        Logger.logDebug("updateEndpoint", "$index")
        return Completable.fromCallable {
            AppPreferences.preferences?.putInt("DEBUG_END_POINT", index)
        }
    }
}
