/*
 * Logs the user out locally by removing nine stored preference keys: the token, phone number,
 * password info, and heart-beat lock and favorite entries. The removals run when logout() is
 * called, not on subscribe, and the returned Completable has already completed, even when
 * preferences is null.
 */
package com.cylara.user.setting.data.dataSource.local

import com.cylara.core.helper.network.AppPreferences
import io.reactivex.Completable

class UserSettingLocalDataSourceImpl : UserSettingLocalDataSource {
    override fun logout(): Completable {
        AppPreferences.preferences?.remove("TOKEN")
        AppPreferences.preferences?.remove("user_phone_number")
        AppPreferences.preferences?.remove("AUTH_PASSWORD_INFO")
        AppPreferences.preferences?.remove("HEART_BEAT_LOCK_VERSION")
        AppPreferences.preferences?.remove("HEART_BEAT_LOCK")
        AppPreferences.preferences?.remove("HEART_BEAT_LOCK_VERSION_UPDATED")
        AppPreferences.preferences?.remove("HEART_BEAT_FAVORITE_VERSION")
        AppPreferences.preferences?.remove("HEART_BEAT_FAVORITE")
        AppPreferences.preferences?.remove("HEART_BEAT_FAVORITE_VERSION_UPDATED")
        return Completable.complete()
    }
}
