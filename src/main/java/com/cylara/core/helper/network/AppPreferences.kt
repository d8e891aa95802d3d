/*
 * Keeps one app-wide PreferenceStore reference along with the string keys used to read and write
 * its entries. initPreferences must run before preferences is used, because the field starts out
 * null. clearPreferences sets the field back to null without touching stored data. The constants
 * only name entries, so their string values are what persist, not the constant names.
 */
package com.cylara.core.helper.network

import android.annotation.SuppressLint
import android.content.Context
import app.prefs.PreferenceStore
import app.prefs.SharedPreferencesManager

/**
 * Has no instance members; all state and keys live in the companion object and are shared across
 * the process.
 */
class AppPreferences {

    companion object {
        /**
         * The lint warning is suppressed because initPreferences stores a store built from
         * the application context, which outlives any Activity. Null until initPreferences runs,
         * and again after clearPreferences.
         */
        @SuppressLint("StaticFieldLeak")
        var preferences: PreferenceStore? = null
            /**
             * The private setter means only initPreferences and clearPreferences can assign the
             * store.
             */
            private set

        /**
         * Changing a key's string value orphans entries already saved under the old value, while
         * renaming the constant is harmless.
         */
        const val token: String = "TOKEN"

        const val authIsGuest: String = "AUTH_IS_GUEST"

        const val authWelcomeImage: String = "AUTH_WELCOME_IMAGE"
        const val authWelcomeSliderImage: String = "AUTH_WELCOME_SLIDER_IMAGE"

        const val userPhoneNumber: String = "user_phone_number"

        const val lastAutoLoginTime: String = "last_auto_login_time"

        const val authPasswordInfo: String = "AUTH_PASSWORD_INFO"

        const val lastInstalledVersionCode: String = "LAST_INSTALLED_VERSION_CODE"

        // Contact us Info
        const val contactEmailUs: String = "CONTACT_EMAIL_US"
        const val contactPhoneUs: String = "CONTACT_PHONE_US"
        const val contactFaqUs: String = "CONTACT_FAQ_US"

        const val firebaseToken: String = "FIREBASE_TOKEN"
        const val isFirebaseTokenSynced: String = "IS_FIREBASE_TOKEN_SYNCED"

        const val deviceId: String = "DEVICE_ID"
        const val deviceType: String = "DEVICE_TYPE"
        const val debugEndPoint: String = "DEBUG_END_POINT"
        const val ipsMid: String = "IPS_MID"
        const val ipsBankId: String = "IPS_BANK_ID"
        const val ipsChannel: String = "IPS_CHANNEL"
        const val ipsCallback: String = "IPS_CALLBACK"
        const val ipsLanguage: String = "IPS_LANGUAGE"
        const val ipsService: String = "IPS_SERVICE"
        const val ipsVersion: String = "IPS_VERSION"
        const val ipsPublic: String = "IPS_PUBLIC"
        /**
         * Key values mix upper-snake, lower-snake and camelCase; lookups match the exact string,
         * so keep each value as it is.
         */
        const val utcTimeDiff: String = "utcTimeDiff"

        const val availableProducts: String = "AVAILABLE_PRODUCTS"
        const val authEncTxt: String = "auth_enc_txt"
        const val productId: String = "productId"

        // payment related information
        const val ipsRequestType: String = "IPS_REQUEST_TYPE"
        const val ipsPaymentMessages: String = "IPS_PAYMENT_MESSAGES"
        const val purchaseToken: String = "purchaseToken"

        /**
         * Lock, favorite and bookmark each use the same trio of keys: a version, a version-updated
         * key and the data itself.
         */
        const val heartBeatLockVersion: String = "HEART_BEAT_LOCK_VERSION"
        const val heartBeatLockVersionUpdated: String = "HEART_BEAT_LOCK_VERSION_UPDATED"
        const val heartBeatLock: String = "HEART_BEAT_LOCK"

        const val heartBeatFavoriteVersion: String = "HEART_BEAT_FAVORITE_VERSION"
        const val heartBeatFavoriteVersionUpdated: String = "HEART_BEAT_FAVORITE_VERSION_UPDATED"
        const val heartBeatFavorite: String = "HEART_BEAT_FAVORITE"

        const val heartBeatBookmarkVersion: String = "HEART_BEAT_BOOKMARK_VERSION"
        const val heartBeatBookmarkVersionUpdated: String = "HEART_BEAT_BOOKMARK_VERSION_UPDATED"
        const val heartBeatBookmark: String = "HEART_BEAT_BOOKMARK"

        const val clipSelectedInSearch: String = "CLIP_SELECTED_IN_SEARCH"
        const val recentSearchKeywords: String = "RECENT_SERACH_KEYWORDS"
        const val nightModeEnable: String = "NIGHT_MODE_ENABLE"

        /**
         * Ends in an underscore because it is a prefix, not a full key; a suffix is appended to
         * form each entry name.
         */
        const val bitrateItemPrefix: String = "BitrateItem_"

        const val isMigrateDone: String = "IS_MIGRATE_DONE"

        /**
         * Calling this again replaces the previous store instead of keeping both.
         */
        fun initPreferences(context: Context) {
            preferences = SharedPreferencesManager(context.applicationContext)
        }

        fun clearPreferences() {
            preferences = null
        }


    }

}
